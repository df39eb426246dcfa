/*
 * Maps this app's data-binding layouts to the binding classes that wrap an inflated root view. A
 * static table turns each R.layout id into a local number from 1 to 188. getDataBinder looks that
 * number up and checks the root view's tag against the exact tag expected for the layout, or
 * against one of two tags for the two layouts with a landscape variant. It then constructs the
 * matching binding, or throws when the tag disagrees. Numbers are split into groups of fifty: the
 * first two groups go to the static helpers bindFirstLayoutGroup and bindSecondLayoutGroup, and
 * the rest are handled inline. getLayoutId works the other way, from a tag string to a resource id
 * by reflection, and collectDependencies names the one extra mapper to consult.
 */
package com.ixvinix.visualizationvideomaker;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AboutBinding;
import app.databinding.AudioPickerFragmentBinding;
import app.databinding.AudioSearchBinding;
import app.databinding.ColorPickerBinding2;
import app.databinding.ChromaKeyNoteDialogBinding2;
import app.databinding.CodeExportFragmentBinding;
import app.databinding.CodeImportBinding2;
import app.databinding.SliderPanelBinding;
import app.databinding.ColorInputBinding;
import app.databinding.ColorPickerNavBinding;
import app.databinding.DebugBinding;
import app.databinding.OkCancelBinding;
import app.databinding.PixabayItemBinding;
import app.databinding.VideoBitrateInputBinding;
import app.databinding.EditAudioBindingImpl;
import app.databinding.EditAudioBinding2;
import app.databinding.EditAudioBinding4;
import app.databinding.EditAudioBinding6;
import app.databinding.EditCaptionBinding11;
import app.databinding.EditCaptionBinding12;
import app.databinding.EditCaptionBindingImpl;
import app.databinding.CaptionPanelBinding;
import app.databinding.CaptionSettingsBinding;
import app.databinding.EditCaptionBinding15;
import app.databinding.EditCaptionBinding17;
import app.databinding.EditCaptionBinding;
import app.databinding.EditCaptionBinding3;
import app.databinding.CaptionEditBinding;
import app.databinding.EditCaptionBinding5;
import app.databinding.EditCaptionBinding7;
import app.databinding.EditCaptionBinding9;
import app.databinding.CaptionTouchPadBinding;
import app.databinding.CaptionFontBinding;
import app.databinding.EditImageBindingImpl;
import app.databinding.ImagePanelBinding;
import app.databinding.ImageEditBinding2;
import app.databinding.EditImageColorBalanceBinding;
import app.databinding.EditImageBinding8;
import app.databinding.EditImageBinding;
import app.databinding.EditImageBinding3;
import app.databinding.ImageEditBinding;
import app.databinding.EditInterstitialAdBinding;
import app.databinding.EditShapeBinding2;
import app.databinding.EditShapeBinding4;
import app.databinding.ShapeTouchPadBinding;
import app.databinding.EditShapeBinding7;
import app.databinding.EditShapeBindingImpl;
import app.databinding.ShapePanelBinding;
import app.databinding.ZenviNiaBinding13;
import app.databinding.ZenviNiaBarBinding;
import app.databinding.ZenviNiaBinding15;
import app.databinding.SpectrumControlBinding;
import app.databinding.BarTypeBinding;
import app.databinding.SpectrumEditBinding;
import app.databinding.ZenviNiaBinding4;
import app.databinding.SpectrumEditBinding2;
import app.databinding.ZenviNiaBinding7;
import app.databinding.ZenviNiaBinding9;
import app.databinding.SpectrumEditBinding3;
import app.databinding.ZenviNiaBinding11;
import app.databinding.SpectrumPanelBinding;
import app.databinding.ZenviNiaToggleBinding;
import app.databinding.ZenviNiaSliderBinding;
import app.databinding.RelativeTouchPadBinding2;
import app.databinding.SpectrumTabsBinding;
import app.databinding.ZenviNiaBinding2;
import app.databinding.ZenviNiaShadowBinding2;
import app.databinding.SpectrumTouchPadBinding;
import app.databinding.ColorPickerBinding;
import app.databinding.ZenviNiaSimpleBinding;
import app.databinding.EditVideoAdBinding2;
import app.databinding.EncodeAdLoaderBinding2;
import app.databinding.DraroVanBinding4;
import app.databinding.EncodeErrorFragmentBinding;
import app.databinding.EncodeResultBinding2;
import app.databinding.DraroVanBinding5;
import app.databinding.DraroVanBinding7;
import app.databinding.DraroVanBinding;
import app.databinding.DraroVanBinding3;
import app.databinding.EncodingBinding2;
import app.databinding.EncodingFragmentBinding;
import app.databinding.EncodingProgressBinding;
import app.databinding.FolderPickerBinding3;
import app.databinding.FontPickerBinding3;
import app.databinding.FontPickerBinding5;
import app.databinding.TextValueBinding;
import app.databinding.HolderColorGridColorPresetBinding;
import app.databinding.ColorSampleBinding3;
import app.databinding.ColorPresetItemBinding;
import app.databinding.ColorSampleBinding4;
import app.databinding.ColorSampleBinding;
import app.databinding.FolderPickerItemBinding;
import app.databinding.FontPickerItemBinding;
import app.databinding.MediaFilterItemBinding;
import app.databinding.Square169ThumbBinding;
import app.databinding.TrackItemBinding3;
import app.databinding.TextItemBinding;
import app.databinding.CardTextBinding;
import app.databinding.CaptionOutlinePresetBinding;
import app.databinding.HolderPixabayImageBinding;
import app.databinding.PixabayLoadMoreBinding;
import app.databinding.PickerOptionBinding;
import app.databinding.PresetItemBinding;
import app.databinding.PresetPanelBinding;
import app.databinding.SaveButtonBinding;
import app.databinding.SaveLoadItemBinding;
import app.databinding.EditCaptionShadowBinding;
import app.databinding.SimpleEditCaptionBinding2;
import app.databinding.SimpleEditCaptionBinding4;
import app.databinding.TextHistoryChipBinding;
import app.databinding.VisibilityBinding;
import app.databinding.FrameBinding;
import app.databinding.HolderTrackAudioBinding;
import app.databinding.TrackItemBinding4;
import app.databinding.ToggleVisibilityBinding;
import app.databinding.AddImageTrackBinding;
import app.databinding.CaptionTrackBinding;
import app.databinding.TrackItemBinding;
import app.databinding.CrashNoticeBinding;
import app.databinding.TrackListActionsBinding;
import app.databinding.TrackItemBinding2;
import app.databinding.TrackListItemBinding;
import app.databinding.ToggleTextBinding;
import app.databinding.ToggleButtonBinding;
import app.databinding.BooleanViewBinding;
import app.databinding.HolderTrackRenderNoticeBinding;
import app.databinding.ServiceKilledBinding;
import app.databinding.HolderTrackBinding;
import app.databinding.TrackItemBinding5;
import app.databinding.SpectrumTrackBinding;
import app.databinding.TrackMuteBinding;
import app.databinding.VideoItemBinding2;
import app.databinding.HomeFragmentBinding;
import app.databinding.HomeBinding;
import app.databinding.ImagePickerBinding;
import app.databinding.ImagePickerBinding2;
import app.databinding.LicenseDisplayBinding2;
import app.databinding.ActivityMainBinding;
import app.databinding.MainFragmentBinding;
import app.databinding.ClickableCardBinding;
import app.databinding.ItemTextCardBinding;
import app.databinding.PixabayItemBinding2;
import app.databinding.PixabayPickerBinding;
import app.databinding.PlayerFragmentBinding;
import app.databinding.PlayerFragmentBinding2;
import app.databinding.PlayerControlsBinding;
import app.databinding.PlayerSettingsBinding;
import app.databinding.PurchaseBinding2;
import app.databinding.PurchaseBinding4;
import app.databinding.PurchaseNotAvailableBinding2;
import app.databinding.PurchaseBinding6;
import app.databinding.PurchaseFragmentBinding;
import app.databinding.ProductCardBinding;
import app.databinding.RelativeTouchPadBinding;
import app.databinding.SaveLoadBackupBinding;
import app.databinding.SaveLoadBinding3;
import app.databinding.SaveLoadPanelBinding;
import app.databinding.AudioEditItemBinding;
import app.databinding.SimpleEditAudioBinding3;
import app.databinding.SimpleEditAudioBinding4;
import app.databinding.SimpleBgAdjustBinding;
import app.databinding.SimpleEditBgImageBinding2;
import app.databinding.SimpleEditBgImageBinding3;
import app.databinding.SimpleEditBgImageBinding4;
import app.databinding.SimpleEditBgImagePositionBinding;
import app.databinding.BgImageSizeBinding;
import app.databinding.SimpleColorPickerBinding;
import app.databinding.SimpleEditCaptionDetailsBinding;
import app.databinding.SimpleEditCaptionBindingImpl;
import app.databinding.SimpleEditCaptionPositionBinding;
import app.databinding.CaptionSizeBinding;
import app.databinding.CaptionStyleBinding;
import app.databinding.SimpleEditPagesBinding;
import app.databinding.SpectrumBinding;
import app.databinding.SimpleZenviNiaNumBarsBinding2;
import app.databinding.SimpleZenviNiaBinding2;
import app.databinding.SimpleZenviNiaPositionBinding2;
import app.databinding.SimpleZenviNiaSizeBinding;
import app.databinding.SliderBinding;
import app.databinding.StepSliderBinding;
import app.databinding.SliderValueBinding;
import app.databinding.SliderControlBinding;
import app.databinding.TextHistoryBinding;
import app.databinding.TrackListBinding2;
import app.databinding.VideoLibraryBinding2;
import app.databinding.PlayerBinding3;
import app.databinding.VPresetBinding;
import app.databinding.VPresetBinding2;
import app.databinding.VideoAdButtonBinding;
import app.databinding.ContainerBinding;

/**
 * Holds no instance fields; all per-layout state lives in the static layoutIds table, so any two
 * instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout resource id and valued by a local number from 1 to 188, which every case
   * label below uses. The constructor argument presizes the array for the 188 entries put in the
   * static block. SparseIntArray.get returns 0 for an absent key, so 0 is never used as a local
   * number and doubles as the signal, tested in getDataBinder, that a layout is not one of these.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(188);

  static {
    // Local numbers run consecutively from 1 in the alphabetical order of the layout names. Each
    // number must match exactly one case label, and its range decides which group handles it.
    // Inserting a layout in the middle shifts every later number, so every later case label, and
    // possibly the group it sits in, would have to be renumbered to keep the table and the
    // switches in step.
    layoutIds.put(R.layout.about_fragment, 1);
    layoutIds.put(R.layout.ad_loading_include, 2);
    layoutIds.put(R.layout.audio_picker_fragment, 3);
    layoutIds.put(R.layout.audio_search_fragment, 4);
    layoutIds.put(R.layout.background_color_fragment, 5);
    layoutIds.put(R.layout.chroma_key_note_dialog, 6);
    layoutIds.put(R.layout.code_export_fragment, 7);
    layoutIds.put(R.layout.code_import_fragment, 8);
    layoutIds.put(R.layout.color_picker_grid_include, 9);
    layoutIds.put(R.layout.color_picker_hex_include, 10);
    layoutIds.put(R.layout.color_picker_include, 11);
    layoutIds.put(R.layout.debug_fragment, 12);
    layoutIds.put(R.layout.dialog_ok_cancel, 13);
    layoutIds.put(R.layout.dialog_popup_menu, 14);
    layoutIds.put(R.layout.dialog_video_bitrate_input, 15);
    layoutIds.put(R.layout.edit_audio_0_fragment, 16);
    layoutIds.put(R.layout.edit_audio_0_include, 17);
    layoutIds.put(R.layout.edit_audio_playback_range_fragment, 18);
    layoutIds.put(R.layout.edit_audio_volume_fragment, 19);
    layoutIds.put(R.layout.edit_caption_0_fragment, 20);
    layoutIds.put(R.layout.edit_caption_advanced_fragment, 21);
    layoutIds.put(R.layout.edit_caption_color_fragment, 22);
    layoutIds.put(R.layout.edit_caption_outline_color1_fragment, 23);
    layoutIds.put(R.layout.edit_caption_outline_color2_fragment, 24);
    layoutIds.put(R.layout.edit_caption_outline_fragment, 25);
    layoutIds.put(R.layout.edit_caption_outline_preset_fragment, 26);
    layoutIds.put(R.layout.edit_caption_position_fragment, 27);
    layoutIds.put(R.layout.edit_caption_rotate_fragment, 28);
    layoutIds.put(R.layout.edit_caption_shadow_details_fragment, 29);
    layoutIds.put(R.layout.edit_caption_shadow_fragment, 30);
    layoutIds.put(R.layout.edit_caption_shadow_offset_fragment, 31);
    layoutIds.put(R.layout.edit_caption_shadow_preset_fragment, 32);
    layoutIds.put(R.layout.edit_caption_size_fragment, 33);
    layoutIds.put(R.layout.edit_caption_style_fragment, 34);
    layoutIds.put(R.layout.edit_image_0_fragment, 35);
    layoutIds.put(R.layout.edit_image_0_include, 36);
    layoutIds.put(R.layout.edit_image_color_adjust_fragment, 37);
    layoutIds.put(R.layout.edit_image_color_balance_fragment, 38);
    layoutIds.put(R.layout.edit_image_color_filter_fragment, 39);
    layoutIds.put(R.layout.edit_image_position_fragment, 40);
    layoutIds.put(R.layout.edit_image_rotate_fragment, 41);
    layoutIds.put(R.layout.edit_image_size_fragment, 42);
    layoutIds.put(R.layout.edit_interstitial_ad_fragment, 43);
    layoutIds.put(R.layout.edit_shape_0_fragment, 44);
    layoutIds.put(R.layout.edit_shape_color_fragment, 45);
    layoutIds.put(R.layout.edit_shape_position_fragment, 46);
    layoutIds.put(R.layout.edit_shape_rotate_fragment, 47);
    layoutIds.put(R.layout.edit_shape_size_fragment, 48);
    layoutIds.put(R.layout.edit_shape_style_fragment, 49);
    // This layout gets 50, the last number in group 0 because (50 - 1) / 50 = 0; the next entry,
    // 51, is the first one routed to bindSecondLayoutGroup.
    layoutIds.put(R.layout.edit_spectrum_0_fragment, 50);
    layoutIds.put(R.layout.edit_spectrum_0_pattern_plot, 51);
    layoutIds.put(R.layout.edit_spectrum_advanced_fragment, 52);
    layoutIds.put(R.layout.edit_spectrum_advanced_scan_include, 53);
    layoutIds.put(R.layout.edit_spectrum_bar_type_dialog, 54);
    layoutIds.put(R.layout.edit_spectrum_block_option_fragment, 55);
    layoutIds.put(R.layout.edit_spectrum_circular_option_fragment, 56);
    layoutIds.put(R.layout.edit_spectrum_colors_fragment, 57);
    layoutIds.put(R.layout.edit_spectrum_custom_texture_fragment, 58);
    layoutIds.put(R.layout.edit_spectrum_gradient_alpha_fragment, 59);
    layoutIds.put(R.layout.edit_spectrum_gradient_fragment, 60);
    layoutIds.put(R.layout.edit_spectrum_line_option_fragment, 61);
    layoutIds.put(R.layout.edit_spectrum_num_bars_fragment, 62);
    layoutIds.put(R.layout.edit_spectrum_other_options, 63);
    layoutIds.put(R.layout.edit_spectrum_plain_option_fragment, 64);
    layoutIds.put(R.layout.edit_spectrum_position_fragment, 65);
    layoutIds.put(R.layout.edit_spectrum_preset_fragment, 66);
    layoutIds.put(R.layout.edit_spectrum_rotate_fragment, 67);
    layoutIds.put(R.layout.edit_spectrum_shadow_fragment, 68);
    layoutIds.put(R.layout.edit_spectrum_size_fragment, 69);
    layoutIds.put(R.layout.edit_spectrum_solid_color_fragment, 70);
    layoutIds.put(R.layout.edit_spectrum_transparency_fragment, 71);
    layoutIds.put(R.layout.edit_video_ad_fragment, 72);
    layoutIds.put(R.layout.encode_ad_loader_fragment, 73);
    layoutIds.put(R.layout.encode_codec_fragment, 74);
    layoutIds.put(R.layout.encode_error_fragment, 75);
    layoutIds.put(R.layout.encode_result_fragment, 76);
    layoutIds.put(R.layout.encode_settings_fragment, 77);
    layoutIds.put(R.layout.encode_settings_inc_bottom, 78);
    layoutIds.put(R.layout.encode_settings_inc_bottom_warnings, 79);
    layoutIds.put(R.layout.encode_settings_inc_card, 80);
    layoutIds.put(R.layout.encoding_details, 81);
    layoutIds.put(R.layout.encoding_fragment, 82);
    layoutIds.put(R.layout.encoding_progress_contents, 83);
    layoutIds.put(R.layout.folder_picker_dialog, 84);
    layoutIds.put(R.layout.font_picker_family_fragment, 85);
    layoutIds.put(R.layout.font_picker_type_fragment, 86);
    layoutIds.put(R.layout.free_space, 87);
    layoutIds.put(R.layout.holder_color_grid_color_preset, 88);
    layoutIds.put(R.layout.holder_color_grid_color_solid, 89);
    layoutIds.put(R.layout.holder_color_grid_group_preset, 90);
    layoutIds.put(R.layout.holder_color_grid_group_solid, 91);
    layoutIds.put(R.layout.holder_color_history_color, 92);
    layoutIds.put(R.layout.holder_folder, 93);
    layoutIds.put(R.layout.holder_font, 94);
    layoutIds.put(R.layout.holder_media_audio, 95);
    layoutIds.put(R.layout.holder_media_image, 96);
    layoutIds.put(R.layout.holder_media_image_folder, 97);
    layoutIds.put(R.layout.holder_media_indicator, 98);
    layoutIds.put(R.layout.holder_oss_item, 99);
    layoutIds.put(R.layout.holder_outline_preset, 100);
    // Number 101 starts group 2 because (101 - 1) / 50 = 2. This entry and the 49 after it, up to
    // 150, are bound by the inline switch in getDataBinder rather than by a helper method.
    layoutIds.put(R.layout.holder_pixabay_image, 101);
    layoutIds.put(R.layout.holder_pixabay_load_more, 102);
    layoutIds.put(R.layout.holder_popup_menu_item, 103);
    layoutIds.put(R.layout.holder_preset_alpha, 104);
    layoutIds.put(R.layout.holder_preset_pattern, 105);
    layoutIds.put(R.layout.holder_save_button, 106);
    layoutIds.put(R.layout.holder_saved_item, 107);
    layoutIds.put(R.layout.holder_shadow_preset, 108);
    layoutIds.put(R.layout.holder_simple_edit_add_text, 109);
    layoutIds.put(R.layout.holder_simple_edit_caption, 110);
    layoutIds.put(R.layout.holder_text_history, 111);
    layoutIds.put(R.layout.holder_track_arrow_down, 112);
    layoutIds.put(R.layout.holder_track_arrow_up, 113);
    layoutIds.put(R.layout.holder_track_audio, 114);
    layoutIds.put(R.layout.holder_track_audio_body, 115);
    layoutIds.put(R.layout.holder_track_audio_empty, 116);
    layoutIds.put(R.layout.holder_track_buttons, 117);
    layoutIds.put(R.layout.holder_track_caption, 118);
    layoutIds.put(R.layout.holder_track_caption_body, 119);
    layoutIds.put(R.layout.holder_track_crash_notice, 120);
    layoutIds.put(R.layout.holder_track_header, 121);
    layoutIds.put(R.layout.holder_track_image, 122);
    layoutIds.put(R.layout.holder_track_image_body, 123);
    layoutIds.put(R.layout.holder_track_image_empty, 124);
    layoutIds.put(R.layout.holder_track_mute_icon, 125);
    layoutIds.put(R.layout.holder_track_mute_overlay, 126);
    layoutIds.put(R.layout.holder_track_render_notice, 127);
    layoutIds.put(R.layout.holder_track_service_killed_notice, 128);
    layoutIds.put(R.layout.holder_track_shape, 129);
    layoutIds.put(R.layout.holder_track_shape_body, 130);
    layoutIds.put(R.layout.holder_track_spectrum, 131);
    layoutIds.put(R.layout.holder_track_spectrum_body, 132);
    layoutIds.put(R.layout.holder_video_file, 133);
    // home_fragment (134) and player_fragment (144) each have a default and a landscape layout
    // file, which share one resource id under Android's resource qualifiers. One local number
    // therefore covers both files, and getDataBinder picks the binding class by the tag prefix.
    layoutIds.put(R.layout.home_fragment, 134);
    layoutIds.put(R.layout.image_picker_fragment, 135);
    layoutIds.put(R.layout.image_picker_pixabay_link, 136);
    layoutIds.put(R.layout.license_display_fragment, 137);
    // main_activity (138) is one of three layouts whose binding is assembled step by step inside
    // getDataBinder instead of by a single two-argument constructor call; the other two are
    // slider_minimal (180) and vpreset_pattern_fragment (187).
    layoutIds.put(R.layout.main_activity, 138);
    layoutIds.put(R.layout.navigation_menu_header, 139);
    layoutIds.put(R.layout.permission_notice, 140);
    layoutIds.put(R.layout.permission_notice_card, 141);
    layoutIds.put(R.layout.pixabay_download_fragment, 142);
    layoutIds.put(R.layout.pixabay_picker_fragment, 143);
    layoutIds.put(R.layout.player_fragment, 144);
    layoutIds.put(R.layout.player_fragment_toolbar, 145);
    layoutIds.put(R.layout.player_settings_fragment, 146);
    layoutIds.put(R.layout.purchase_cautions_include, 147);
    layoutIds.put(R.layout.purchase_dialog, 148);
    layoutIds.put(R.layout.purchase_not_available_dialog, 149);
    layoutIds.put(R.layout.purchase_not_owned, 150);
    // Number 151 starts group 3, (151 - 1) / 50 = 3, which runs to the end of the table; 188 gives
    // (188 - 1) / 50 = 3 as well, so no group above 3 is ever computed.
    layoutIds.put(R.layout.purchase_owned, 151);
    layoutIds.put(R.layout.purchase_product, 152);
    layoutIds.put(R.layout.relative_touch_pad_include, 153);
    layoutIds.put(R.layout.save_load_backup_dialog, 154);
    layoutIds.put(R.layout.save_load_fragment, 155);
    layoutIds.put(R.layout.save_load_restore_dialog, 156);
    layoutIds.put(R.layout.simple_edit_audio_file, 157);
    layoutIds.put(R.layout.simple_edit_audio_file_not_selected, 158);
    layoutIds.put(R.layout.simple_edit_audio_fragment, 159);
    layoutIds.put(R.layout.simple_edit_bg_image_adjust_fragment, 160);
    layoutIds.put(R.layout.simple_edit_bg_image_file, 161);
    layoutIds.put(R.layout.simple_edit_bg_image_file_not_selected, 162);
    layoutIds.put(R.layout.simple_edit_bg_image_fragment, 163);
    layoutIds.put(R.layout.simple_edit_bg_image_position_fragment, 164);
    layoutIds.put(R.layout.simple_edit_bg_image_size_fragment, 165);
    layoutIds.put(R.layout.simple_edit_caption_color_fragment, 166);
    layoutIds.put(R.layout.simple_edit_caption_details_fragment, 167);
    layoutIds.put(R.layout.simple_edit_caption_fragment, 168);
    layoutIds.put(R.layout.simple_edit_caption_position_fragment, 169);
    layoutIds.put(R.layout.simple_edit_caption_size_fragment, 170);
    layoutIds.put(R.layout.simple_edit_caption_style_fragment, 171);
    layoutIds.put(R.layout.simple_edit_fragment, 172);
    layoutIds.put(R.layout.simple_edit_spectrum_fragment, 173);
    layoutIds.put(R.layout.simple_edit_spectrum_num_bars_fragment, 174);
    layoutIds.put(R.layout.simple_edit_spectrum_opt_fragment, 175);
    layoutIds.put(R.layout.simple_edit_spectrum_position_fragment, 176);
    layoutIds.put(R.layout.simple_edit_spectrum_size_fragment, 177);
    layoutIds.put(R.layout.slider, 178);
    layoutIds.put(R.layout.slider_compact, 179);
    layoutIds.put(R.layout.slider_minimal, 180);
    layoutIds.put(R.layout.slider_range, 181);
    layoutIds.put(R.layout.text_history_fragment, 182);
    layoutIds.put(R.layout.track_list_fragment, 183);
    layoutIds.put(R.layout.video_library_fragment, 184);
    layoutIds.put(R.layout.video_player_fragment, 185);
    layoutIds.put(R.layout.vpreset_alpha_fragment, 186);
    layoutIds.put(R.layout.vpreset_pattern_fragment, 187);
    // The final and highest entry: 188 matches both the constructor capacity and the count of puts
    // in this block, and it is the last case label in getDataBinder.
    layoutIds.put(R.layout.watch_video_and_hide_ads, 188);
  }

  /**
   * Lists the other mappers this one depends on for binding adapters it does not define itself;
   * here that is only the base-adapters mapper from androidx.databinding.library. A new list and a
   * new mapper instance are created on every call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because the simple name DataBinderMapperImpl already
    // refers to this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for every id, so no BR field name is ever resolved to a string through this
   * mapper.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Recovers an R.layout id from a root tag by reflection. The text between the first '/' and the
   * last '_' is taken as a field name in R.layout, and that field's static int value is returned.
   * It returns 0 for a null tag, a tag not starting with "layout", a tag with no '/', a tag with
   * no '_' after the slash, or a name with no such field. The suffix after the last '_' is dropped
   * without being compared, so it does not affect the result.
   */
  @Override
  public int getLayoutId(String tag) {
    // A root tag "layout/<name>_0" or "layout-<qualifiers>/<name>_0" names one of this app's layouts.
    int slash = tag == null ? -1 : tag.indexOf('/');
    // The null test is placed first so that a null tag never reaches startsWith or lastIndexOf;
    // the ternary above already keeps it away from indexOf. The last check requires an underscore
    // strictly after the slash. For "layout/home_fragment_0" the slash is at 6 and the last '_' is
    // at 20, so the tag passes. For "layout/about" lastIndexOf gives -1, which is below 7, so 0 is
    // returned.
    if (tag == null || !tag.startsWith("layout") || slash < 0 || tag.lastIndexOf('_') < slash + 1) {
      // A malformed tag returns 0 rather than throwing, the same value an unknown layout name
      // produces in the catch below, so callers cannot tell the two apart.
      return 0;
    }
    try {
      // For "layout-land/player_fragment_0" the slash is at 11 and the last '_' is at 27, so
      // substring(12, 27) is "player_fragment" and R.layout.player_fragment is read. Only the last
      // underscore is used, so the inner underscore in the name survives, and the landscape and
      // default tags give the same id. getInt(null) works because R.layout fields are static.
      return R.layout.class.getField(tag.substring(slash + 1, tag.lastIndexOf('_'))).getInt(null);
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException for an unknown name and IllegalAccessException both extend
      // ReflectiveOperationException, so a name with no matching field in R.layout maps to 0
      // instead of propagating an exception.
      return 0;
    }
  }

  /**
   * Creates the binding for a single inflated root view. layoutId is an R.layout id; it is
   * translated to a local number, the root tag must equal the exact tag for that layout, and the
   * matching binding class is then built with the component and the view. It returns null when
   * layoutId is not in the table. It throws RuntimeException when a known layout's view has no
   * tag, and IllegalArgumentException when the tag names another layout or an unlisted variant.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The cast runs before any lookup, so a component of another type fails with
    // ClassCastException even for a layout this mapper does not know. A null component passes the
    // cast and is handed on to the binding constructors.
    d1.e_2 c = (d1.e_2) component;
    // An id missing from the table yields 0, which fails the check below and leads straight to the
    // null return at the end of the method without the view being inspected.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view belonging to a layout not in
      // the table returns null rather than throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // This check runs before any tag comparison and gives a distinct message. Without it, a
        // null tag would fail every equals test and surface as an IllegalArgumentException
        // reporting "Received: null".
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in groups of 50 ids
      int layoutGroup = (localizedLayoutId - 1) / 50;
      // Worked example: main_activity has local number 138, and (138 - 1) / 50 = 2 by integer
      // division, so it is handled by the inline group-2 switch. Number 50 gives 49 / 50 = 0, and
      // number 51 gives 50 / 50 = 1. Numbers stop at 188, so group 3 is the highest reached, and
      // the switch needs no default branch.
      switch(layoutGroup) {
        case 0: {
          // Numbers 1 to 50; the helper returns null only for a number outside that range, which
          // the division above never sends to it.
          return bindFirstLayoutGroup(c, view, localizedLayoutId, tag);
        }
        case 1: {
          // Numbers 51 to 100, passed with the same already-checked, non-null tag.
          return bindSecondLayoutGroup(c, view, localizedLayoutId, tag);
        }
        case 2: {
          // Numbers 101 to 150 are bound inline. Every case either returns or throws, so the break
          // after this switch is reached only by a number in this range that has no case, which
          // the table does not produce.
          switch(localizedLayoutId) {
            case 101: {
              // equals is called on the literal with the Object tag as its argument. A non-String
              // tag, or a tag naming any other layout, is therefore simply unequal and leads to
              // the throw, rather than to a ClassCastException.
              if("layout/holder_pixabay_image_0".equals(tag)) {
                return new HolderPixabayImageBinding(c, view);
              }
              // The message names the layout and echoes the tag that was received, so a view whose
              // tag belongs to a different layout is reported with both names.
              throw new IllegalArgumentException("The tag for holder_pixabay_image is invalid. Received: " + tag);
            }
            case 102: {
              if("layout/holder_pixabay_load_more_0".equals(tag)) {
                return new PixabayLoadMoreBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_pixabay_load_more is invalid. Received: " + tag);
            }
            case 103: {
              if("layout/holder_popup_menu_item_0".equals(tag)) {
                return new PickerOptionBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_popup_menu_item is invalid. Received: " + tag);
            }
            case 104: {
              if("layout/holder_preset_alpha_0".equals(tag)) {
                return new PresetItemBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_preset_alpha is invalid. Received: " + tag);
            }
            case 105: {
              if("layout/holder_preset_pattern_0".equals(tag)) {
                return new PresetPanelBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_preset_pattern is invalid. Received: " + tag);
            }
            case 106: {
              if("layout/holder_save_button_0".equals(tag)) {
                return new SaveButtonBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_save_button is invalid. Received: " + tag);
            }
            case 107: {
              if("layout/holder_saved_item_0".equals(tag)) {
                return new SaveLoadItemBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_saved_item is invalid. Received: " + tag);
            }
            case 108: {
              if("layout/holder_shadow_preset_0".equals(tag)) {
                return new EditCaptionShadowBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_shadow_preset is invalid. Received: " + tag);
            }
            case 109: {
              if("layout/holder_simple_edit_add_text_0".equals(tag)) {
                return new SimpleEditCaptionBinding2(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_simple_edit_add_text is invalid. Received: " + tag);
            }
            case 110: {
              if("layout/holder_simple_edit_caption_0".equals(tag)) {
                return new SimpleEditCaptionBinding4(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_simple_edit_caption is invalid. Received: " + tag);
            }
            case 111: {
              if("layout/holder_text_history_0".equals(tag)) {
                return new TextHistoryChipBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_text_history is invalid. Received: " + tag);
            }
            case 112: {
              if("layout/holder_track_arrow_down_0".equals(tag)) {
                return new VisibilityBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_track_arrow_down is invalid. Received: " + tag);
            }
            case 113: {
              if("layout/holder_track_arrow_up_0".equals(tag)) {
                return new FrameBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_track_arrow_up is invalid. Received: " + tag);
            }
            case 114: {
              if("layout/holder_track_audio_0".equals(tag)) {
                return new HolderTrackAudioBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_track_audio is invalid. Received: " + tag);
            }
            case 115: {
              if("layout/holder_track_audio_body_0".equals(tag)) {
                return new TrackItemBinding4(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_track_audio_body is invalid. Received: " + tag);
            }
            case 116: {
              if("layout/holder_track_audio_empty_0".equals(tag)) {
                return new ToggleVisibilityBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_track_audio_empty is invalid. Received: " + tag);
            }
            case 117: {
              if("layout/holder_track_buttons_0".equals(tag)) {
                return new AddImageTrackBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_track_buttons is invalid. Received: " + tag);
            }
            case 118: {
              if("layout/holder_track_caption_0".equals(tag)) {
                return new CaptionTrackBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_track_caption is invalid. Received: " + tag);
            }
            case 119: {
              if("layout/holder_track_caption_body_0".equals(tag)) {
                return new TrackItemBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_track_caption_body is invalid. Received: " + tag);
            }
            case 120: {
              if("layout/holder_track_crash_notice_0".equals(tag)) {
                return new CrashNoticeBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_track_crash_notice is invalid. Received: " + tag);
            }
            case 121: {
              if("layout/holder_track_header_0".equals(tag)) {
                return new TrackListActionsBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_track_header is invalid. Received: " + tag);
            }
            case 122: {
              if("layout/holder_track_image_0".equals(tag)) {
                return new TrackItemBinding2(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_track_image is invalid. Received: " + tag);
            }
            case 123: {
              if("layout/holder_track_image_body_0".equals(tag)) {
                return new TrackListItemBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_track_image_body is invalid. Received: " + tag);
            }
            case 124: {
              if("layout/holder_track_image_empty_0".equals(tag)) {
                return new ToggleTextBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_track_image_empty is invalid. Received: " + tag);
            }
            case 125: {
              if("layout/holder_track_mute_icon_0".equals(tag)) {
                return new ToggleButtonBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_track_mute_icon is invalid. Received: " + tag);
            }
            case 126: {
              if("layout/holder_track_mute_overlay_0".equals(tag)) {
                return new BooleanViewBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_track_mute_overlay is invalid. Received: " + tag);
            }
            case 127: {
              if("layout/holder_track_render_notice_0".equals(tag)) {
                return new HolderTrackRenderNoticeBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_track_render_notice is invalid. Received: " + tag);
            }
            case 128: {
              if("layout/holder_track_service_killed_notice_0".equals(tag)) {
                return new ServiceKilledBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_track_service_killed_notice is invalid. Received: " + tag);
            }
            case 129: {
              if("layout/holder_track_shape_0".equals(tag)) {
                return new HolderTrackBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_track_shape is invalid. Received: " + tag);
            }
            case 130: {
              if("layout/holder_track_shape_body_0".equals(tag)) {
                return new TrackItemBinding5(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_track_shape_body is invalid. Received: " + tag);
            }
            case 131: {
              if("layout/holder_track_spectrum_0".equals(tag)) {
                return new SpectrumTrackBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_track_spectrum is invalid. Received: " + tag);
            }
            case 132: {
              if("layout/holder_track_spectrum_body_0".equals(tag)) {
                return new TrackMuteBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_track_spectrum_body is invalid. Received: " + tag);
            }
            case 133: {
              if("layout/holder_video_file_0".equals(tag)) {
                return new VideoItemBinding2(c, view);
              }
              throw new IllegalArgumentException("The tag for holder_video_file is invalid. Received: " + tag);
            }
            // One local number covers both home_fragment files. The landscape tag is tested first,
            // but the two strings differ, so the order does not change which binding is chosen;
            // any other qualifier prefix reaches the throw.
            case 134: {
              // A tag under the "layout-land" folder selects HomeBinding; only the exact default
              // tag on the next test selects HomeFragmentBinding.
              if("layout-land/home_fragment_0".equals(tag)) {
                return new HomeBinding(c, view);
              }
              if("layout/home_fragment_0".equals(tag)) {
                return new HomeFragmentBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
            }
            case 135: {
              if("layout/image_picker_fragment_0".equals(tag)) {
                return new ImagePickerBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for image_picker_fragment is invalid. Received: " + tag);
            }
            case 136: {
              if("layout/image_picker_pixabay_link_0".equals(tag)) {
                return new ImagePickerBinding2(c, view);
              }
              throw new IllegalArgumentException("The tag for image_picker_pixabay_link is invalid. Received: " + tag);
            }
            case 137: {
              if("layout/license_display_fragment_0".equals(tag)) {
                return new LicenseDisplayBinding2(c, view);
              }
              throw new IllegalArgumentException("The tag for license_display_fragment is invalid. Received: " + tag);
            }
            case 138: {
              // This is the only case that passes a views-with-ids table and reads four child
              // views, because its binding constructor takes four typed child views besides the
              // root.
              if("layout/main_activity_0".equals(tag)) {
                // the binding is built from the mapped child views and then attached to the root view
                Object[] bindings = d1.k_2.p(c, view, 4, null, ActivityMainBinding.viewsWithIds);
                // The count argument, 4, matches the four array entries read, and
                // ActivityMainBinding.viewsWithIds is passed alongside. Element 0 is cast to
                // DrawerLayout and element 1 to FrameLayout, but the constructor takes the
                // FrameLayout first, so the two indices appear swapped in the argument list.
                // Elements 2 and 3 become the FragmentContainerView and the NavigationView. A type
                // mismatch here surfaces as ClassCastException, not as the
                // IllegalArgumentException used for tag mismatches.
                ActivityMainBinding binding = new ActivityMainBinding(c, view, (FrameLayout) bindings[1],
                    (DrawerLayout) bindings[0], (FragmentContainerView) bindings[2], (NavigationView) bindings[3]);
                // -1L has all 64 bits set, so every flag kept in dirtyFlags is marked before the
                // first binding pass runs.
                binding.dirtyFlags = -1L;
                // Only frameLayout and drawerLayout have their plain tags cleared; the
                // FragmentContainerView and the NavigationView keep whatever plain tag they
                // already had.
                binding.frameLayout.setTag(null);
                binding.drawerLayout.setTag(null);
                // Stores the binding under the key R.id.dataBinding, which is separate from the
                // plain tag checked above, so the plain tag and the binding can be read back from
                // the root independently.
                view.setTag(R.id.dataBinding, binding);
                // Called only after the flags and the keyed tag are set, so whatever it triggers
                // sees a binding that is already fully attached, with every flag marked.
                binding.invalidateAll();
                return binding;
              }
              // Reached for any tag other than the default main_activity one; this layout has no
              // landscape variant listed.
              throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
            }
            case 139: {
              if("layout/navigation_menu_header_0".equals(tag)) {
                return new MainFragmentBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for navigation_menu_header is invalid. Received: " + tag);
            }
            case 140: {
              if("layout/permission_notice_0".equals(tag)) {
                return new ClickableCardBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for permission_notice is invalid. Received: " + tag);
            }
            case 141: {
              if("layout/permission_notice_card_0".equals(tag)) {
                return new ItemTextCardBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for permission_notice_card is invalid. Received: " + tag);
            }
            case 142: {
              if("layout/pixabay_download_fragment_0".equals(tag)) {
                return new PixabayItemBinding2(c, view);
              }
              throw new IllegalArgumentException("The tag for pixabay_download_fragment is invalid. Received: " + tag);
            }
            case 143: {
              if("layout/pixabay_picker_fragment_0".equals(tag)) {
                return new PixabayPickerBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for pixabay_picker_fragment is invalid. Received: " + tag);
            }
            // player_fragment checks the default tag first and the landscape tag second, the
            // reverse of home_fragment. The tags are distinct, so either order gives the same
            // result, and an unlisted qualifier prefix still throws.
            case 144: {
              if("layout/player_fragment_0".equals(tag)) {
                return new PlayerFragmentBinding(c, view);
              }
              // The landscape file maps to PlayerFragmentBinding2; both classes are built with the
              // same two arguments.
              if("layout-land/player_fragment_0".equals(tag)) {
                return new PlayerFragmentBinding2(c, view);
              }
              throw new IllegalArgumentException("The tag for player_fragment is invalid. Received: " + tag);
            }
            case 145: {
              if("layout/player_fragment_toolbar_0".equals(tag)) {
                return new PlayerControlsBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for player_fragment_toolbar is invalid. Received: " + tag);
            }
            case 146: {
              if("layout/player_settings_fragment_0".equals(tag)) {
                return new PlayerSettingsBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for player_settings_fragment is invalid. Received: " + tag);
            }
            case 147: {
              if("layout/purchase_cautions_include_0".equals(tag)) {
                return new PurchaseBinding2(c, view);
              }
              throw new IllegalArgumentException("The tag for purchase_cautions_include is invalid. Received: " + tag);
            }
            case 148: {
              if("layout/purchase_dialog_0".equals(tag)) {
                return new PurchaseBinding4(c, view);
              }
              throw new IllegalArgumentException("The tag for purchase_dialog is invalid. Received: " + tag);
            }
            case 149: {
              if("layout/purchase_not_available_dialog_0".equals(tag)) {
                return new PurchaseNotAvailableBinding2(c, view);
              }
              throw new IllegalArgumentException("The tag for purchase_not_available_dialog is invalid. Received: " + tag);
            }
            case 150: {
              if("layout/purchase_not_owned_0".equals(tag)) {
                return new PurchaseBinding6(c, view);
              }
              throw new IllegalArgumentException("The tag for purchase_not_owned is invalid. Received: " + tag);
            }
          }
          // Reached only when no case in this inner switch matched; control then falls to the
          // final null return.
          break;
        }
        case 3: {
          switch(localizedLayoutId) {
            // Number 151 is the first of group 3, (151 - 1) / 50 = 3, and this inline switch runs
            // to 188 with no helper method.
            case 151: {
              if("layout/purchase_owned_0".equals(tag)) {
                return new PurchaseFragmentBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for purchase_owned is invalid. Received: " + tag);
            }
            case 152: {
              if("layout/purchase_product_0".equals(tag)) {
                return new ProductCardBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for purchase_product is invalid. Received: " + tag);
            }
            case 153: {
              if("layout/relative_touch_pad_include_0".equals(tag)) {
                return new RelativeTouchPadBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for relative_touch_pad_include is invalid. Received: " + tag);
            }
            case 154: {
              if("layout/save_load_backup_dialog_0".equals(tag)) {
                return new SaveLoadBackupBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for save_load_backup_dialog is invalid. Received: " + tag);
            }
            case 155: {
              if("layout/save_load_fragment_0".equals(tag)) {
                return new SaveLoadBinding3(c, view);
              }
              throw new IllegalArgumentException("The tag for save_load_fragment is invalid. Received: " + tag);
            }
            case 156: {
              if("layout/save_load_restore_dialog_0".equals(tag)) {
                return new SaveLoadPanelBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for save_load_restore_dialog is invalid. Received: " + tag);
            }
            case 157: {
              if("layout/simple_edit_audio_file_0".equals(tag)) {
                return new AudioEditItemBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for simple_edit_audio_file is invalid. Received: " + tag);
            }
            case 158: {
              if("layout/simple_edit_audio_file_not_selected_0".equals(tag)) {
                return new SimpleEditAudioBinding3(c, view);
              }
              throw new IllegalArgumentException("The tag for simple_edit_audio_file_not_selected is invalid. Received: " + tag);
            }
            case 159: {
              if("layout/simple_edit_audio_fragment_0".equals(tag)) {
                return new SimpleEditAudioBinding4(c, view);
              }
              throw new IllegalArgumentException("The tag for simple_edit_audio_fragment is invalid. Received: " + tag);
            }
            case 160: {
              if("layout/simple_edit_bg_image_adjust_fragment_0".equals(tag)) {
                return new SimpleBgAdjustBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for simple_edit_bg_image_adjust_fragment is invalid. Received: " + tag);
            }
            case 161: {
              if("layout/simple_edit_bg_image_file_0".equals(tag)) {
                return new SimpleEditBgImageBinding2(c, view);
              }
              throw new IllegalArgumentException("The tag for simple_edit_bg_image_file is invalid. Received: " + tag);
            }
            case 162: {
              if("layout/simple_edit_bg_image_file_not_selected_0".equals(tag)) {
                return new SimpleEditBgImageBinding3(c, view);
              }
              throw new IllegalArgumentException("The tag for simple_edit_bg_image_file_not_selected is invalid. Received: " + tag);
            }
            case 163: {
              if("layout/simple_edit_bg_image_fragment_0".equals(tag)) {
                return new SimpleEditBgImageBinding4(c, view);
              }
              throw new IllegalArgumentException("The tag for simple_edit_bg_image_fragment is invalid. Received: " + tag);
            }
            case 164: {
              if("layout/simple_edit_bg_image_position_fragment_0".equals(tag)) {
                return new SimpleEditBgImagePositionBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for simple_edit_bg_image_position_fragment is invalid. Received: " + tag);
            }
            case 165: {
              if("layout/simple_edit_bg_image_size_fragment_0".equals(tag)) {
                return new BgImageSizeBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for simple_edit_bg_image_size_fragment is invalid. Received: " + tag);
            }
            case 166: {
              if("layout/simple_edit_caption_color_fragment_0".equals(tag)) {
                return new SimpleColorPickerBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for simple_edit_caption_color_fragment is invalid. Received: " + tag);
            }
            case 167: {
              if("layout/simple_edit_caption_details_fragment_0".equals(tag)) {
                return new SimpleEditCaptionDetailsBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for simple_edit_caption_details_fragment is invalid. Received: " + tag);
            }
            case 168: {
              if("layout/simple_edit_caption_fragment_0".equals(tag)) {
                return new SimpleEditCaptionBindingImpl(c, view);
              }
              throw new IllegalArgumentException("The tag for simple_edit_caption_fragment is invalid. Received: " + tag);
            }
            case 169: {
              if("layout/simple_edit_caption_position_fragment_0".equals(tag)) {
                return new SimpleEditCaptionPositionBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for simple_edit_caption_position_fragment is invalid. Received: " + tag);
            }
            case 170: {
              if("layout/simple_edit_caption_size_fragment_0".equals(tag)) {
                return new CaptionSizeBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for simple_edit_caption_size_fragment is invalid. Received: " + tag);
            }
            case 171: {
              if("layout/simple_edit_caption_style_fragment_0".equals(tag)) {
                return new CaptionStyleBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for simple_edit_caption_style_fragment is invalid. Received: " + tag);
            }
            case 172: {
              if("layout/simple_edit_fragment_0".equals(tag)) {
                return new SimpleEditPagesBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for simple_edit_fragment is invalid. Received: " + tag);
            }
            case 173: {
              if("layout/simple_edit_spectrum_fragment_0".equals(tag)) {
                return new SpectrumBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for simple_edit_spectrum_fragment is invalid. Received: " + tag);
            }
            case 174: {
              if("layout/simple_edit_spectrum_num_bars_fragment_0".equals(tag)) {
                return new SimpleZenviNiaNumBarsBinding2(c, view);
              }
              throw new IllegalArgumentException("The tag for simple_edit_spectrum_num_bars_fragment is invalid. Received: " + tag);
            }
            case 175: {
              if("layout/simple_edit_spectrum_opt_fragment_0".equals(tag)) {
                return new SimpleZenviNiaBinding2(c, view);
              }
              throw new IllegalArgumentException("The tag for simple_edit_spectrum_opt_fragment is invalid. Received: " + tag);
            }
            case 176: {
              if("layout/simple_edit_spectrum_position_fragment_0".equals(tag)) {
                return new SimpleZenviNiaPositionBinding2(c, view);
              }
              throw new IllegalArgumentException("The tag for simple_edit_spectrum_position_fragment is invalid. Received: " + tag);
            }
            case 177: {
              if("layout/simple_edit_spectrum_size_fragment_0".equals(tag)) {
                return new SimpleZenviNiaSizeBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for simple_edit_spectrum_size_fragment is invalid. Received: " + tag);
            }
            case 178: {
              if("layout/slider_0".equals(tag)) {
                return new SliderBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for slider is invalid. Received: " + tag);
            }
            case 179: {
              if("layout/slider_compact_0".equals(tag)) {
                return new StepSliderBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for slider_compact is invalid. Received: " + tag);
            }
            case 180: {
              // slider_minimal's binding takes one child view. The count passed is 1, and element
              // 0 of the returned array is cast to Slider and passed to the constructor, so a
              // child of another type fails with ClassCastException.
              if("layout/slider_minimal_0".equals(tag)) {
                SliderValueBinding binding = new SliderValueBinding(c, view,
                    (Slider) d1.k_2.p(c, view, 1, null, null)[0]);
                // All 64 bits are set, as in the main_activity case, before any other step on this
                // binding.
                binding.dirtyFlags = -1L;
                // The only captured child, slider, has its plain tag cleared here, so no captured
                // child of this layout keeps one.
                binding.slider.setTag(null);
                // The keyed tag is set before invalidateAll, in the same order as for
                // main_activity.
                view.setTag(R.id.dataBinding, binding);
                // Runs last, once the binding is attached to the root under R.id.dataBinding.
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for slider_minimal is invalid. Received: " + tag);
            }
            case 181: {
              if("layout/slider_range_0".equals(tag)) {
                return new SliderControlBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for slider_range is invalid. Received: " + tag);
            }
            case 182: {
              if("layout/text_history_fragment_0".equals(tag)) {
                return new TextHistoryBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for text_history_fragment is invalid. Received: " + tag);
            }
            case 183: {
              if("layout/track_list_fragment_0".equals(tag)) {
                return new TrackListBinding2(c, view);
              }
              throw new IllegalArgumentException("The tag for track_list_fragment is invalid. Received: " + tag);
            }
            case 184: {
              if("layout/video_library_fragment_0".equals(tag)) {
                return new VideoLibraryBinding2(c, view);
              }
              throw new IllegalArgumentException("The tag for video_library_fragment is invalid. Received: " + tag);
            }
            case 185: {
              if("layout/video_player_fragment_0".equals(tag)) {
                return new PlayerBinding3(c, view);
              }
              throw new IllegalArgumentException("The tag for video_player_fragment is invalid. Received: " + tag);
            }
            case 186: {
              if("layout/vpreset_alpha_fragment_0".equals(tag)) {
                return new VPresetBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for vpreset_alpha_fragment is invalid. Received: " + tag);
            }
            case 187: {
              // vpreset_pattern_fragment follows the same single-child steps as slider_minimal: a
              // count of 1, and element 0 is cast, here to RecyclerView, so a child of another
              // type throws ClassCastException.
              if("layout/vpreset_pattern_fragment_0".equals(tag)) {
                VPresetBinding2 binding = new VPresetBinding2(c, view,
                    (RecyclerView) d1.k_2.p(c, view, 1, null, null)[0]);
                // All bits are marked first; the order flags, child tag, keyed root tag,
                // invalidateAll matches the other two assembled cases.
                binding.dirtyFlags = -1L;
                // Clears the plain tag on the only captured child, the RecyclerView.
                binding.recyclerView.setTag(null);
                // Attaches the binding under R.id.dataBinding before the invalidateAll call that
                // follows.
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for vpreset_pattern_fragment is invalid. Received: " + tag);
            }
            case 188: {
              // 188 is the highest local number; (188 - 1) / 50 = 3 keeps it in this group, and no
              // case above it exists.
              if("layout/watch_video_and_hide_ads_0".equals(tag)) {
                return new VideoAdButtonBinding(c, view);
              }
              throw new IllegalArgumentException("The tag for watch_video_and_hide_ads is invalid. Received: " + tag);
            }
          }
          // As in group 2, this break is reached only by a group-3 number with no case, and leads
          // to the null return.
          break;
        }
      }
    }
    // Returned for a layout id missing from the table, and for any known number that no case in
    // its group handles.
    return null;
  }

  /**
   * Variant for layouts inflated as several root views. views must not be null, since its length
   * is read first. After checking that the array is non-empty and, for a layout in the table, that
   * the first view carries a tag, it returns null on every path that does not throw; no layout
   * here is bound from a view array, and only views[0] is examined.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) {
    // Returns before the table lookup, so an empty array yields null even for a known layout, and
    // no exception is raised.
    if(views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view method: 0 means the layout is not in this table and
    // skips the tag check.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for an unknown layout and for a known layout whose first view is tagged, so a
    // caller gets null either way.
    return null;
  }

  /**
   * Binds local numbers 1 to 50. Being static, it reads no instance state, only its arguments. It
   * receives the component already cast and a tag that getDataBinder has already rejected when
   * null. Each case constructs a new binding when the tag matches exactly and throws
   * IllegalArgumentException otherwise; a number outside the range falls through to null.
   */
  public static ViewDataBinding bindFirstLayoutGroup(d1.e_2 c, View view, int localizedLayoutId,
      Object tag) {
    // Each case here tests the default "layout/<name>_0" tag only; no layout in this group has a
    // landscape or other qualified variant listed.
    switch (localizedLayoutId) {
      case 1: {
        // Case 1 matches the first key in the table. Every case in this helper has the same shape:
        // an exact tag comparison, construction with the component and the view, otherwise a throw
        // naming the layout.
        if("layout/about_fragment_0".equals(tag)) {
          return new AboutBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
      }
      case 2: {
        if("layout/ad_loading_include_0".equals(tag)) {
          return new ContainerBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for ad_loading_include is invalid. Received: " + tag);
      }
      case 3: {
        if("layout/audio_picker_fragment_0".equals(tag)) {
          return new AudioPickerFragmentBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for audio_picker_fragment is invalid. Received: " + tag);
      }
      case 4: {
        if("layout/audio_search_fragment_0".equals(tag)) {
          return new AudioSearchBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for audio_search_fragment is invalid. Received: " + tag);
      }
      case 5: {
        if("layout/background_color_fragment_0".equals(tag)) {
          return new ColorPickerBinding2(c, view);
        }
        throw new IllegalArgumentException("The tag for background_color_fragment is invalid. Received: " + tag);
      }
      case 6: {
        if("layout/chroma_key_note_dialog_0".equals(tag)) {
          return new ChromaKeyNoteDialogBinding2(c, view);
        }
        throw new IllegalArgumentException("The tag for chroma_key_note_dialog is invalid. Received: " + tag);
      }
      case 7: {
        if("layout/code_export_fragment_0".equals(tag)) {
          return new CodeExportFragmentBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for code_export_fragment is invalid. Received: " + tag);
      }
      case 8: {
        if("layout/code_import_fragment_0".equals(tag)) {
          return new CodeImportBinding2(c, view);
        }
        throw new IllegalArgumentException("The tag for code_import_fragment is invalid. Received: " + tag);
      }
      case 9: {
        if("layout/color_picker_grid_include_0".equals(tag)) {
          return new SliderPanelBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for color_picker_grid_include is invalid. Received: " + tag);
      }
      case 10: {
        if("layout/color_picker_hex_include_0".equals(tag)) {
          return new ColorInputBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for color_picker_hex_include is invalid. Received: " + tag);
      }
      case 11: {
        if("layout/color_picker_include_0".equals(tag)) {
          return new ColorPickerNavBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for color_picker_include is invalid. Received: " + tag);
      }
      case 12: {
        if("layout/debug_fragment_0".equals(tag)) {
          return new DebugBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for debug_fragment is invalid. Received: " + tag);
      }
      case 13: {
        if("layout/dialog_ok_cancel_0".equals(tag)) {
          return new OkCancelBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ok_cancel is invalid. Received: " + tag);
      }
      case 14: {
        if("layout/dialog_popup_menu_0".equals(tag)) {
          return new PixabayItemBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for dialog_popup_menu is invalid. Received: " + tag);
      }
      case 15: {
        if("layout/dialog_video_bitrate_input_0".equals(tag)) {
          return new VideoBitrateInputBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_bitrate_input is invalid. Received: " + tag);
      }
      case 16: {
        if("layout/edit_audio_0_fragment_0".equals(tag)) {
          return new EditAudioBindingImpl(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_audio_0_fragment is invalid. Received: " + tag);
      }
      case 17: {
        if("layout/edit_audio_0_include_0".equals(tag)) {
          return new EditAudioBinding2(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_audio_0_include is invalid. Received: " + tag);
      }
      case 18: {
        if("layout/edit_audio_playback_range_fragment_0".equals(tag)) {
          return new EditAudioBinding4(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_audio_playback_range_fragment is invalid. Received: " + tag);
      }
      case 19: {
        if("layout/edit_audio_volume_fragment_0".equals(tag)) {
          return new EditAudioBinding6(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_audio_volume_fragment is invalid. Received: " + tag);
      }
      case 20: {
        if("layout/edit_caption_0_fragment_0".equals(tag)) {
          return new EditCaptionBinding11(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_caption_0_fragment is invalid. Received: " + tag);
      }
      case 21: {
        if("layout/edit_caption_advanced_fragment_0".equals(tag)) {
          return new EditCaptionBinding12(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_caption_advanced_fragment is invalid. Received: " + tag);
      }
      case 22: {
        if("layout/edit_caption_color_fragment_0".equals(tag)) {
          return new EditCaptionBinding7(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_caption_color_fragment is invalid. Received: " + tag);
      }
      case 23: {
        if("layout/edit_caption_outline_color1_fragment_0".equals(tag)) {
          return new CaptionPanelBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_caption_outline_color1_fragment is invalid. Received: " + tag);
      }
      case 24: {
        if("layout/edit_caption_outline_color2_fragment_0".equals(tag)) {
          return new CaptionSettingsBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_caption_outline_color2_fragment is invalid. Received: " + tag);
      }
      case 25: {
        if("layout/edit_caption_outline_fragment_0".equals(tag)) {
          return new EditCaptionBinding15(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_caption_outline_fragment is invalid. Received: " + tag);
      }
      case 26: {
        if("layout/edit_caption_outline_preset_fragment_0".equals(tag)) {
          return new EditCaptionBinding17(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_caption_outline_preset_fragment is invalid. Received: " + tag);
      }
      case 27: {
        if("layout/edit_caption_position_fragment_0".equals(tag)) {
          return new EditCaptionBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_caption_position_fragment is invalid. Received: " + tag);
      }
      case 28: {
        if("layout/edit_caption_rotate_fragment_0".equals(tag)) {
          return new EditCaptionBinding3(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_caption_rotate_fragment is invalid. Received: " + tag);
      }
      case 29: {
        if("layout/edit_caption_shadow_details_fragment_0".equals(tag)) {
          return new CaptionEditBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_caption_shadow_details_fragment is invalid. Received: " + tag);
      }
      case 30: {
        if("layout/edit_caption_shadow_fragment_0".equals(tag)) {
          return new EditCaptionBinding5(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_caption_shadow_fragment is invalid. Received: " + tag);
      }
      case 31: {
        if("layout/edit_caption_shadow_offset_fragment_0".equals(tag)) {
          return new EditCaptionBindingImpl(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_caption_shadow_offset_fragment is invalid. Received: " + tag);
      }
      case 32: {
        if("layout/edit_caption_shadow_preset_fragment_0".equals(tag)) {
          return new EditCaptionBinding9(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_caption_shadow_preset_fragment is invalid. Received: " + tag);
      }
      case 33: {
        if("layout/edit_caption_size_fragment_0".equals(tag)) {
          return new CaptionTouchPadBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_caption_size_fragment is invalid. Received: " + tag);
      }
      case 34: {
        if("layout/edit_caption_style_fragment_0".equals(tag)) {
          return new CaptionFontBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_caption_style_fragment is invalid. Received: " + tag);
      }
      case 35: {
        if("layout/edit_image_0_fragment_0".equals(tag)) {
          return new EditImageBindingImpl(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_image_0_fragment is invalid. Received: " + tag);
      }
      case 36: {
        if("layout/edit_image_0_include_0".equals(tag)) {
          return new ImagePanelBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_image_0_include is invalid. Received: " + tag);
      }
      case 37: {
        if("layout/edit_image_color_adjust_fragment_0".equals(tag)) {
          return new ImageEditBinding2(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_image_color_adjust_fragment is invalid. Received: " + tag);
      }
      case 38: {
        if("layout/edit_image_color_balance_fragment_0".equals(tag)) {
          return new EditImageColorBalanceBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_image_color_balance_fragment is invalid. Received: " + tag);
      }
      case 39: {
        if("layout/edit_image_color_filter_fragment_0".equals(tag)) {
          return new EditImageBinding8(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_image_color_filter_fragment is invalid. Received: " + tag);
      }
      case 40: {
        if("layout/edit_image_position_fragment_0".equals(tag)) {
          return new EditImageBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_image_position_fragment is invalid. Received: " + tag);
      }
      case 41: {
        if("layout/edit_image_rotate_fragment_0".equals(tag)) {
          return new EditImageBinding3(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_image_rotate_fragment is invalid. Received: " + tag);
      }
      case 42: {
        if("layout/edit_image_size_fragment_0".equals(tag)) {
          return new ImageEditBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_image_size_fragment is invalid. Received: " + tag);
      }
      case 43: {
        if("layout/edit_interstitial_ad_fragment_0".equals(tag)) {
          return new EditInterstitialAdBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_interstitial_ad_fragment is invalid. Received: " + tag);
      }
      case 44: {
        if("layout/edit_shape_0_fragment_0".equals(tag)) {
          return new EditShapeBindingImpl(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_shape_0_fragment is invalid. Received: " + tag);
      }
      case 45: {
        if("layout/edit_shape_color_fragment_0".equals(tag)) {
          return new EditShapeBinding4(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_shape_color_fragment is invalid. Received: " + tag);
      }
      case 46: {
        if("layout/edit_shape_position_fragment_0".equals(tag)) {
          return new ShapeTouchPadBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_shape_position_fragment is invalid. Received: " + tag);
      }
      case 47: {
        if("layout/edit_shape_rotate_fragment_0".equals(tag)) {
          return new EditShapeBinding7(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_shape_rotate_fragment is invalid. Received: " + tag);
      }
      case 48: {
        if("layout/edit_shape_size_fragment_0".equals(tag)) {
          return new EditShapeBinding2(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_shape_size_fragment is invalid. Received: " + tag);
      }
      case 49: {
        if("layout/edit_shape_style_fragment_0".equals(tag)) {
          return new ShapePanelBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_shape_style_fragment is invalid. Received: " + tag);
      }
      // (50 - 1) / 50 = 0, so 50 is the last number routed here; 51 goes to bindSecondLayoutGroup.
      case 50: {
        if("layout/edit_spectrum_0_fragment_0".equals(tag)) {
          return new ZenviNiaBinding13(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_spectrum_0_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 1 to 50, which getDataBinder does not pass here because it
    // routes by the same division.
    return null;
  }

  /**
   * Binds local numbers 51 to 100, with the same contract as bindFirstLayoutGroup: exact tag match
   * or IllegalArgumentException, and null for a number outside its range.
   */
  public static ViewDataBinding bindSecondLayoutGroup(d1.e_2 c, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // 51 is the first number in group 1: (51 - 1) / 50 = 1.
      case 51: {
        if("layout/edit_spectrum_0_pattern_plot_0".equals(tag)) {
          return new ZenviNiaBarBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_spectrum_0_pattern_plot is invalid. Received: " + tag);
      }
      case 52: {
        if("layout/edit_spectrum_advanced_fragment_0".equals(tag)) {
          return new ZenviNiaBinding15(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_spectrum_advanced_fragment is invalid. Received: " + tag);
      }
      case 53: {
        if("layout/edit_spectrum_advanced_scan_include_0".equals(tag)) {
          return new SpectrumControlBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_spectrum_advanced_scan_include is invalid. Received: " + tag);
      }
      case 54: {
        if("layout/edit_spectrum_bar_type_dialog_0".equals(tag)) {
          return new BarTypeBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_spectrum_bar_type_dialog is invalid. Received: " + tag);
      }
      case 55: {
        if("layout/edit_spectrum_block_option_fragment_0".equals(tag)) {
          return new SpectrumEditBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_spectrum_block_option_fragment is invalid. Received: " + tag);
      }
      case 56: {
        if("layout/edit_spectrum_circular_option_fragment_0".equals(tag)) {
          return new ZenviNiaBinding4(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_spectrum_circular_option_fragment is invalid. Received: " + tag);
      }
      case 57: {
        if("layout/edit_spectrum_colors_fragment_0".equals(tag)) {
          return new SpectrumEditBinding2(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_spectrum_colors_fragment is invalid. Received: " + tag);
      }
      case 58: {
        if("layout/edit_spectrum_custom_texture_fragment_0".equals(tag)) {
          return new ZenviNiaBinding7(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_spectrum_custom_texture_fragment is invalid. Received: " + tag);
      }
      case 59: {
        if("layout/edit_spectrum_gradient_alpha_fragment_0".equals(tag)) {
          return new ZenviNiaBinding9(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_spectrum_gradient_alpha_fragment is invalid. Received: " + tag);
      }
      case 60: {
        if("layout/edit_spectrum_gradient_fragment_0".equals(tag)) {
          return new SpectrumEditBinding3(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_spectrum_gradient_fragment is invalid. Received: " + tag);
      }
      case 61: {
        if("layout/edit_spectrum_line_option_fragment_0".equals(tag)) {
          return new ZenviNiaBinding11(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_spectrum_line_option_fragment is invalid. Received: " + tag);
      }
      case 62: {
        if("layout/edit_spectrum_num_bars_fragment_0".equals(tag)) {
          return new SpectrumPanelBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_spectrum_num_bars_fragment is invalid. Received: " + tag);
      }
      case 63: {
        if("layout/edit_spectrum_other_options_0".equals(tag)) {
          return new ZenviNiaToggleBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_spectrum_other_options is invalid. Received: " + tag);
      }
      case 64: {
        if("layout/edit_spectrum_plain_option_fragment_0".equals(tag)) {
          return new ZenviNiaSliderBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_spectrum_plain_option_fragment is invalid. Received: " + tag);
      }
      case 65: {
        if("layout/edit_spectrum_position_fragment_0".equals(tag)) {
          return new RelativeTouchPadBinding2(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_spectrum_position_fragment is invalid. Received: " + tag);
      }
      case 66: {
        if("layout/edit_spectrum_preset_fragment_0".equals(tag)) {
          return new SpectrumTabsBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_spectrum_preset_fragment is invalid. Received: " + tag);
      }
      case 67: {
        if("layout/edit_spectrum_rotate_fragment_0".equals(tag)) {
          return new ZenviNiaBinding2(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_spectrum_rotate_fragment is invalid. Received: " + tag);
      }
      case 68: {
        if("layout/edit_spectrum_shadow_fragment_0".equals(tag)) {
          return new ZenviNiaShadowBinding2(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_spectrum_shadow_fragment is invalid. Received: " + tag);
      }
      case 69: {
        if("layout/edit_spectrum_size_fragment_0".equals(tag)) {
          return new SpectrumTouchPadBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_spectrum_size_fragment is invalid. Received: " + tag);
      }
      case 70: {
        if("layout/edit_spectrum_solid_color_fragment_0".equals(tag)) {
          return new ColorPickerBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_spectrum_solid_color_fragment is invalid. Received: " + tag);
      }
      case 71: {
        if("layout/edit_spectrum_transparency_fragment_0".equals(tag)) {
          return new ZenviNiaSimpleBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_spectrum_transparency_fragment is invalid. Received: " + tag);
      }
      case 72: {
        if("layout/edit_video_ad_fragment_0".equals(tag)) {
          return new EditVideoAdBinding2(c, view);
        }
        throw new IllegalArgumentException("The tag for edit_video_ad_fragment is invalid. Received: " + tag);
      }
      case 73: {
        if("layout/encode_ad_loader_fragment_0".equals(tag)) {
          return new EncodeAdLoaderBinding2(c, view);
        }
        throw new IllegalArgumentException("The tag for encode_ad_loader_fragment is invalid. Received: " + tag);
      }
      case 74: {
        if("layout/encode_codec_fragment_0".equals(tag)) {
          return new DraroVanBinding4(c, view);
        }
        throw new IllegalArgumentException("The tag for encode_codec_fragment is invalid. Received: " + tag);
      }
      case 75: {
        if("layout/encode_error_fragment_0".equals(tag)) {
          return new EncodeErrorFragmentBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for encode_error_fragment is invalid. Received: " + tag);
      }
      case 76: {
        if("layout/encode_result_fragment_0".equals(tag)) {
          return new EncodeResultBinding2(c, view);
        }
        throw new IllegalArgumentException("The tag for encode_result_fragment is invalid. Received: " + tag);
      }
      case 77: {
        if("layout/encode_settings_fragment_0".equals(tag)) {
          return new DraroVanBinding5(c, view);
        }
        throw new IllegalArgumentException("The tag for encode_settings_fragment is invalid. Received: " + tag);
      }
      case 78: {
        if("layout/encode_settings_inc_bottom_0".equals(tag)) {
          return new DraroVanBinding7(c, view);
        }
        throw new IllegalArgumentException("The tag for encode_settings_inc_bottom is invalid. Received: " + tag);
      }
      case 79: {
        if("layout/encode_settings_inc_bottom_warnings_0".equals(tag)) {
          return new DraroVanBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for encode_settings_inc_bottom_warnings is invalid. Received: " + tag);
      }
      case 80: {
        if("layout/encode_settings_inc_card_0".equals(tag)) {
          return new DraroVanBinding3(c, view);
        }
        throw new IllegalArgumentException("The tag for encode_settings_inc_card is invalid. Received: " + tag);
      }
      case 81: {
        if("layout/encoding_details_0".equals(tag)) {
          return new EncodingBinding2(c, view);
        }
        throw new IllegalArgumentException("The tag for encoding_details is invalid. Received: " + tag);
      }
      case 82: {
        if("layout/encoding_fragment_0".equals(tag)) {
          return new EncodingFragmentBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for encoding_fragment is invalid. Received: " + tag);
      }
      case 83: {
        if("layout/encoding_progress_contents_0".equals(tag)) {
          return new EncodingProgressBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for encoding_progress_contents is invalid. Received: " + tag);
      }
      case 84: {
        if("layout/folder_picker_dialog_0".equals(tag)) {
          return new FolderPickerBinding3(c, view);
        }
        throw new IllegalArgumentException("The tag for folder_picker_dialog is invalid. Received: " + tag);
      }
      case 85: {
        if("layout/font_picker_family_fragment_0".equals(tag)) {
          return new FontPickerBinding3(c, view);
        }
        throw new IllegalArgumentException("The tag for font_picker_family_fragment is invalid. Received: " + tag);
      }
      case 86: {
        if("layout/font_picker_type_fragment_0".equals(tag)) {
          return new FontPickerBinding5(c, view);
        }
        throw new IllegalArgumentException("The tag for font_picker_type_fragment is invalid. Received: " + tag);
      }
      case 87: {
        if("layout/free_space_0".equals(tag)) {
          return new TextValueBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for free_space is invalid. Received: " + tag);
      }
      case 88: {
        if("layout/holder_color_grid_color_preset_0".equals(tag)) {
          return new HolderColorGridColorPresetBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for holder_color_grid_color_preset is invalid. Received: " + tag);
      }
      case 89: {
        if("layout/holder_color_grid_color_solid_0".equals(tag)) {
          return new ColorSampleBinding3(c, view);
        }
        throw new IllegalArgumentException("The tag for holder_color_grid_color_solid is invalid. Received: " + tag);
      }
      case 90: {
        if("layout/holder_color_grid_group_preset_0".equals(tag)) {
          return new ColorPresetItemBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for holder_color_grid_group_preset is invalid. Received: " + tag);
      }
      case 91: {
        if("layout/holder_color_grid_group_solid_0".equals(tag)) {
          return new ColorSampleBinding4(c, view);
        }
        throw new IllegalArgumentException("The tag for holder_color_grid_group_solid is invalid. Received: " + tag);
      }
      case 92: {
        if("layout/holder_color_history_color_0".equals(tag)) {
          return new ColorSampleBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for holder_color_history_color is invalid. Received: " + tag);
      }
      case 93: {
        if("layout/holder_folder_0".equals(tag)) {
          return new FolderPickerItemBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for holder_folder is invalid. Received: " + tag);
      }
      case 94: {
        if("layout/holder_font_0".equals(tag)) {
          return new FontPickerItemBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for holder_font is invalid. Received: " + tag);
      }
      case 95: {
        if("layout/holder_media_audio_0".equals(tag)) {
          return new MediaFilterItemBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for holder_media_audio is invalid. Received: " + tag);
      }
      case 96: {
        if("layout/holder_media_image_0".equals(tag)) {
          return new Square169ThumbBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for holder_media_image is invalid. Received: " + tag);
      }
      case 97: {
        if("layout/holder_media_image_folder_0".equals(tag)) {
          return new TrackItemBinding3(c, view);
        }
        throw new IllegalArgumentException("The tag for holder_media_image_folder is invalid. Received: " + tag);
      }
      case 98: {
        if("layout/holder_media_indicator_0".equals(tag)) {
          return new TextItemBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for holder_media_indicator is invalid. Received: " + tag);
      }
      case 99: {
        if("layout/holder_oss_item_0".equals(tag)) {
          return new CardTextBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for holder_oss_item is invalid. Received: " + tag);
      }
      // 100 closes group 1, since (100 - 1) / 50 = 1; number 101 is handled inline in
      // getDataBinder instead.
      case 100: {
        if("layout/holder_outline_preset_0".equals(tag)) {
          return new CaptionOutlinePresetBinding(c, view);
        }
        throw new IllegalArgumentException("The tag for holder_outline_preset is invalid. Received: " + tag);
      }
    }
    // Only a number outside 51 to 100 reaches this, and the caller's division never sends one.
    return null;
  }
}
