/*
 * Runs the settings screen. It keeps three switches in step with a flow of UiState from
 * SettingsViewModel and turns the user's toggles into Action values passed to the view model's
 * processAction. The other rows open the store page, share a store link, navigate to history, show
 * a version suffix and open a link taken from resources. All bindings are set up once for each
 * created view, in onViewCreated.
 */
package com.evveria.socialdownloader.ui.setttings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.evveria.socialdownloader.R
import com.evveria.socialdownloader.databinding.FragmentSettingBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<FragmentSettingBinding>(
  FragmentSettingBinding::inflate
) {

  /**
   * Scoped to this fragment by viewModels(), so the same instance survives view recreation while
   * the fragment lives.
   */
  private val viewModel by viewModels<SettingsViewModel>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // If the base class has no binding at this point, nothing is bound. Only the state flow and
    // processAction are passed on, so bindContent reaches the view model only through them.
    binding?.let { bindContent(it, viewModel.uiState, viewModel::processAction) }
  }

  private fun bindContent(
    binding: FragmentSettingBinding,
    uiState: Flow<UiState>,
    processAction: (Action) -> Unit
  ) {
    // Collection is started through repeatOnViewLifecycle with STARTED. Each emitted UiState
    // overwrites all three switches.
    repeatOnViewLifecycle(Lifecycle.State.STARTED) {
      uiState.collect {
        Log.d(TAG, "bindContent: new State:")
        // Setting isChecked to a different value fires the listeners set below, so a state change
        // also sends the matching Action through processAction.
        binding.switchVibrateOnComplete.isChecked = it.vibrateOnDownloadComplete
        binding.switchSoundOnComplete.isChecked = it.soundOnDownloadComplete
        binding.switchAdsBlock.isChecked = it.adsBlock
      }
    }



    binding.switchVibrateOnComplete.setOnCheckedChangeListener { buttonView, isChecked ->
      onVibrateCheckedChanged(processAction, buttonView, isChecked)
    }
    binding.switchSoundOnComplete.setOnCheckedChangeListener { buttonView, isChecked ->
      onSoundCheckedChanged(processAction, buttonView, isChecked)
    }
    binding.switchAdsBlock.setOnCheckedChangeListener { buttonView, isChecked ->
      onAdsBlockCheckedChanged(processAction, buttonView, isChecked)
    }



    binding.textRateUs.setOnClickListener {
      val context = requireContext()
      val linkToMarket = Intent(
        Intent.ACTION_VIEW, Uri.parse(
          "market://details?id=" + context.packageName
        )
      )
      // Tries the market: scheme first. If no activity can handle it, it falls back to the https
      // store page for the same package.
      try {
        context.startActivity(linkToMarket)
      } catch (anfe: ActivityNotFoundException) {
        context.startActivity(
          Intent(
            Intent.ACTION_VIEW, Uri.parse(
              "https://play.google.com/store/apps/details?id=" + context.packageName
            )
          )
        )
      }
    }
    binding.textShareUs.setOnClickListener {
      val context = requireContext()
      // The shared text is the localized message, a space, a newline and then the store URL built
      // from this package's name.
      val appStoreUrl = "${
        context.getString(
          R.string.msg_download_our_app
        )
      } \nhttps://play.google.com/store/apps/details?id=${context.packageName}"

      val shareIntent = Intent(Intent.ACTION_SEND)
      shareIntent.type = "text/plain"
      shareIntent.putExtra(Intent.EXTRA_TEXT, appStoreUrl)

      // Wrapping the intent in a chooser lets the user pick the target app on each share.
      val chooser = Intent.createChooser(shareIntent, context.getString(R.string.action_share))
      try {
        context.startActivity(chooser)
      } catch (ex: ActivityNotFoundException) {
      }
    }
    binding.textHistory.setOnClickListener {
      findNavController().navigate(
        SettingsFragmentDirections.actionSettingFragmentToHistoryFragment()
      )
    }

    // append keeps whatever text the layout already gives this view and adds the suffix after it.
    binding.textCurrentVersion.append(" 1.0.2 (4)")

    binding.textCompany.setOnClickListener {
      val context = requireContext()
      // The link comes from string resources and is opened with ACTION_VIEW.
      val companyLink = getString(R.string.company_store_link)
      try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(companyLink)))
      } catch (e: ActivityNotFoundException) {
      }
    }
  }

  /**
   * The handlers take processAction as a parameter, so they hold no reference to a fragment or a
   * binding.
   */
  companion object {
    private const val TAG = "SettingsFragment"

    // Switch handlers, also reached from SettingsSwitchListener.
    @JvmStatic
    fun onVibrateCheckedChanged(processAction: (Action) -> Unit, buttonView: CompoundButton, isChecked: Boolean) {
      Log.d(TAG, "bindContent: onVibrateChecked:$isChecked")
      processAction(Action.SetVibrateOnDownloadComplete(isChecked))
    }

    @JvmStatic
    fun onSoundCheckedChanged(processAction: (Action) -> Unit, buttonView: CompoundButton, isChecked: Boolean) {
      Log.d(TAG, "bindContent: onSoundChecked:$isChecked")
      processAction(Action.SetSoundOnDownloadComplete(isChecked))
    }

    @JvmStatic
    fun onAdsBlockCheckedChanged(processAction: (Action) -> Unit, buttonView: CompoundButton, isChecked: Boolean) {
      Log.d(TAG, "bindContent: onAdsBlockChecked:$isChecked")
      processAction(Action.SetAdsBlock(isChecked))
    }
  }
}
