/*
 * Shows the same category models as CategoryAdapter, but as list rows: only the inflated layout
 * changes, so binding, colouring and item count are inherited.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torlaro.pikashowfreecricketvtricks.Models.DBSocialMediaModel;
import com.torlaro.pikashowfreecricketvtricks.R;

import java.util.ArrayList;

/** The more-links list of the web screen: the category cells as rows. Taps are read by ItemClickHelper. */
public class ChannelAdapter extends CategoryAdapter {

    public ChannelAdapter(Context context, ArrayList<DBSocialMediaModel> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_channel must hold views with the ids item_icon and item_name, because the inherited
        // ViewHolder looks them up by those ids.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false));
    }
}
