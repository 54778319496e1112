package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torlaro.pikashowfreecricketvtricks.Models.DBSocialMediaModel;
import com.torlaro.pikashowfreecricketvtricks.R;

import java.util.ArrayList;

import utils.PreferenceStore;

/** The more-links list of the web screen: one row per saved category. Taps are read by ItemClickHelper. */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ViewHolder> {

    public final Context context;
    public final ArrayList<DBSocialMediaModel> list;

    public ChannelAdapter(Context context, ArrayList<DBSocialMediaModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DBSocialMediaModel model = list.get(position);
        holder.name.setText(model.getCategory_name());
        holder.name.setTextColor(context.getResources().getColor(PreferenceStore.getBoolean("NIGHTMODE") ? R.color.darktext : R.color.lighttext));
        Glide.with(context).load(model.getCategory_icon()).into(holder.icon);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.item_icon);
            name = (TextView) itemView.findViewById(R.id.item_name);
        }
    }
}
