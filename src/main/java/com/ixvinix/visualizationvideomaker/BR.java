package com.ixvinix.visualizationvideomaker;

public class BR {
  public static final int _all = 0;

  public static final int caption = 1;

  public static final int captionStyle = 2;

  public static final int color = 3;

  public static final int colorValue = 4;

  public static final int enabled = 5;

  public static final int firstViewModel = 6;

  public static final int flag = 7;

  public static final int fragment = 8;

  public static final int global = 9;

  public static final int item = 10;

  public static final int itemVm = 11;

  public static final int keyedItem = 12;

  public static final int listItem = 13;

  public static final int listState = 14;

  public static final int listener = 15;

  public static final int mediaItem = 16;

  public static final int playerVm = 17;

  public static final int preset = 18;

  public static final int presetItem = 19;

  public static final int presetVm = 20;

  public static final int purchaseVm = 21;

  public static final int secondViewModel = 22;

  public static final int selected = 23;

  public static final int selectedColor = 24;

  public static final int shown = 25;

  public static final int sliderValue = 26;

  public static final int spectrumViewModel = 27;

  public static final int spectrumVm = 28;

  public static final int text = 29;

  public static final int value = 30;

  public static final int viewModel = 31;

  public static final int vm = 32;
}
