/*
 * Shows slider entries as RecyclerView tiles. Each bind loads the entry's image with Glide and
 * sets a click listener that hands the entry's redirect link to whatever app can view it.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torlaro.pikashowfreecricketvtricks.Models.SliderData;
import com.torlaro.pikashowfreecricketvtricks.R;

import java.util.ArrayList;

/** Slider tiles in a grid; a tap opens the tile's link. */
public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.ViewHolder> {

    public final ArrayList<SliderData> list;
    public final Context context;

    public SliderAdapter(ArrayList<SliderData> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_slider, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener captures this position's entry. The listener is replaced on
        // every bind, so a recycled tile never opens the link of the entry it showed before.
        final SliderData data = list.get(position);
        Glide.with(context).load(data.getImg_url()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored context needs to be an Activity, because a plain Context can start an
                // activity only with FLAG_ACTIVITY_NEW_TASK.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUrl_redirect_link())));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Unlike CategoryAdapter, this count expects a non-null list.
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.slider_image);
        }
    }
}
