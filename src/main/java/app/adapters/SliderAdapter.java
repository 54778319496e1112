/*
 * Feeds slider entries to an auto-cycling SliderView. Each page inflates item_slider, loads the
 * entry's image with Glide and opens the entry's redirect link on tap. ActivityCallback creates
 * one of these for each of its two SliderViews, both over the activity's shared slider list.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.torlaro.pikashowfreecricketvtricks.Models.SliderData;
import com.torlaro.pikashowfreecricketvtricks.R;

import java.util.ArrayList;

/** Pages of a SliderView, one image each; a tap opens the page's link. */
public class SliderAdapter extends SliderViewAdapter<SliderAdapter.Holder> {

    public final Context context;
    public final ArrayList<SliderData> list;

    public SliderAdapter(Context context, ArrayList<SliderData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent) {
        // SliderViewAdapter passes no view type, so every page uses the same layout.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_slider, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Final so the tap listener keeps this page's entry. The listener is reset on each bind,
        // so a reused holder never opens a stale link.
        final SliderData data = list.get(position);
        Glide.with(context).load(data.getImg_url()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUrl_redirect_link())));
            }
        });
    }

    @Override
    public int getCount() {
        // SliderView reads getCount where a RecyclerView adapter would use getItemCount. The page
        // count follows the list's current size.
        return list.size();
    }

    public static class Holder extends SliderViewAdapter.ViewHolder {
        public final ImageView image;

        public Holder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.slider_image);
        }
    }
}
