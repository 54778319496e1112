/*
 * Binds the more-apps models to grid cells that show each app's name and logo. Binding also sets a
 * tap listener that sends the app's link in an ACTION_VIEW intent, so whichever installed app
 * handles that link takes over.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torlaro.pikashowfreecricketvtricks.Models.InterAdsModel;
import com.torlaro.pikashowfreecricketvtricks.R;

import java.util.ArrayList;

/** The more-apps grid: logo and name per app; a tap opens the app's link. */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {

    public final ArrayList<InterAdsModel> list;
    public final Context context;

    public AppListAdapter(ArrayList<InterAdsModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener captures this position's app. Rebinding replaces the
        // listener, so a recycled cell opens the link of its current app.
        final InterAdsModel app = list.get(position);
        holder.name.setText(app.getApp_name());
        Glide.with(context).load(app.getImg_logo_url()).into(holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uri.parse does not check the link. If no installed app can handle it,
                // startActivity throws ActivityNotFoundException.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getApp_link())));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Expects a non-null list. The count follows the list's current size.
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            // item_app must define both ids, or these fields are null and binding fails.
            icon = (ImageView) itemView.findViewById(R.id.item_icon);
            name = (TextView) itemView.findViewById(R.id.item_name);
        }
    }
}
