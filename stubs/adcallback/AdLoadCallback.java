// Stand-in for an ad SDK's load callback.
package adcallback;

import aderror.AdLoadError;

public interface AdLoadCallback {
    void onFailure(AdLoadError error, Exception exception);
}
