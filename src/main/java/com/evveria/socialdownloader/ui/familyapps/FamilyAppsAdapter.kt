/*
 * Shows a list of apps in a RecyclerView, where each row loads its icon with Glide, fills in the
 * name and description, and opens the Play Store for the app's package on a debounced install tap.
 * Rows are read from familyAppsList by position, and a null list counts as no rows.
 */
package com.evveria.socialdownloader.ui.familyapps

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import apps.openPlayStore
import com.bumptech.glide.Glide
import com.evveria.socialdownloader.R
import com.evveria.socialdownloader.data.datasource.remote.firebase.models.FamilyAppFirebase
import com.evveria.socialdownloader.databinding.FamilyAppItemBinding
import extensions.doOnDebouncedClick

class FamilyAppsAdapter(var familyAppsList: List<FamilyAppFirebase>? = emptyList()) :
    RecyclerView.Adapter<FamilyAppsAdapter.FamilyAppsViewHolder>() {

    class FamilyAppsViewHolder(private val binding: FamilyAppItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: FamilyAppFirebase?) {
            itemView.context.apply {
                Glide.with(this).load(item?.iconUrl).into(binding.imageIcon)
            }
            binding.textAppName.text = item?.appName
            binding.textAppDescription.text = item?.appDescription
            // The listener is set again on every bind, so a recycled row opens the package of the
            // item it now shows.
            binding.btnInstall.doOnDebouncedClick {
                binding.root.context.openPlayStore(item?.packageName)
            }
        }

    }

    override fun onBindViewHolder(holder: FamilyAppsViewHolder, position: Int) {
        // The position stays within range because getItemCount reports the same list's size.
        holder.onBind(familyAppsList?.get(position))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyAppsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView itself.
        return FamilyAppsViewHolder(
            FamilyAppItemBinding.bind(
                layoutInflater.inflate(
                    R.layout.item_app_family,
                    parent,
                    false
                )
            )
        )
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so onBindViewHolder is never called in that case.
        return familyAppsList?.size ?: 0
    }

}
