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

  public static final int listItem = 12;

  public static final int listState = 13;

  public static final int listener = 14;

  public static final int mediaItem = 15;

  public static final int playerVm = 16;

  public static final int preset = 17;

  public static final int presetItem = 18;

  public static final int presetVm = 19;

  public static final int purchaseVm = 20;

  public static final int secondViewModel = 21;

  public static final int selected = 22;

  public static final int selectedColor = 23;

  public static final int shown = 24;

  public static final int sliderValue = 25;

  public static final int spectrumViewModel = 26;

  public static final int spectrumVm = 27;

  public static final int text = 28;

  public static final int value = 29;

  public static final int viewModel = 30;

  public static final int vm = 31;
}
