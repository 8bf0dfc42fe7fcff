/*
 * Fills a RecyclerView with home-screen website tiles, one tile per HomeWebsite in the fixed list.
 * onCreateViewHolder inflates a tile binding, and onBindViewHolder paints that tile from the site
 * at its position and wires its click.
 */
package adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evveria.socialdownloader.databinding.ItemHomeWebsiteBinding
import com.evveria.socialdownloader.utils.web.mediadetection.model.HomeWebsite
import extensions.doOnDebouncedClick

/**
 * Home's website tiles: icon and name on the site's colour; a tap hands the site to [onItemClick].
 */
class WebsiteAdapter(
    private val items: List<HomeWebsite>,
    val onItemClick: (HomeWebsite) -> Unit
) : RecyclerView.Adapter<WebsiteAdapter.WebsiteViewHolder>() {

    class WebsiteViewHolder(val binding: ItemHomeWebsiteBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflated unattached, because the RecyclerView adds each tile itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WebsiteViewHolder =
        WebsiteViewHolder(ItemHomeWebsiteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: WebsiteViewHolder, position: Int) {
        val website = items[position]
        with(holder.binding) {
            // Color.parseColor throws IllegalArgumentException when backgroundColor is not a
            // colour string such as "#RRGGBB".
            root.setBackgroundColor(Color.parseColor(website.backgroundColor))
            imageWebsiteIcon.setImageResource(website.resId)
            textWebsiteName.text = website.name
            // The listener is set again on each bind, so a recycled tile reports the site it shows
            // now.
            root.doOnDebouncedClick { onItemClick(website) }
        }
    }

    override fun getItemCount(): Int = items.size
}
