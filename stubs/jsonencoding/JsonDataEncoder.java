// Stand-in for Firebase encoders' JSON data encoder: writes a value (maps, lists, arrays, plain values) as JSON.
package jsonencoding;

import java.io.IOException;
import java.io.Writer;

import org.json.JSONObject;

import encoders.EncodingException;

public class JsonDataEncoder {
    public void encode(Object value, Writer writer) throws IOException {
        Object json = JSONObject.wrap(value);
        if (json == null) {
            throw new EncodingException("No encoder for " + value.getClass().getName());
        }
        writer.write(json instanceof String ? JSONObject.quote((String) json) : json.toString());
        writer.flush();
    }
}
