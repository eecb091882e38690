package com.bellatia.cleaner;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
  public static final class anim {
    public static final int alpha=0x7f040000;
    public static final int blink=0x7f040001;
    public static final int cycle_7=0x7f040002;
    public static final int none=0x7f040003;
    public static final int rotate_spinner=0x7f040004;
    public static final int rotate_spinner_smooth=0x7f040005;
    public static final int shake=0x7f040006;
    public static final int slide_down_in=0x7f040007;
    public static final int slide_down_out=0x7f040008;
    public static final int slide_left_in=0x7f040009;
    public static final int slide_left_out=0x7f04000a;
    public static final int slide_right_in=0x7f04000b;
    public static final int slide_right_out=0x7f04000c;
    public static final int slide_up_in=0x7f04000d;
    public static final int slide_up_out=0x7f04000e;
    public static final int zoom_enter=0x7f04000f;
    public static final int zoom_exit=0x7f040010;
  }
  public static final class array {
    public static final int dateArray=0x7f0b0000;
    public static final int monthArray=0x7f0b0001;
    public static final int yearArray=0x7f0b0002;
  }
  public static final class attr {
    /** Specifies the size of ads to create. Must be one of BANNER, FULL_BANNER, LARGE_BANNER, LEADERBOARD,
         MEDIUM_RECTANGLE, SMART_BANNER, WIDE_SKYSCRAPER or a custom size in the format
         <width>x<height> (e.g. 320x50).
    
      <p>Must be a reference to an array resource containing developer defined sizes or a reference
         to an array of {@link com.google.android.gms.ads.AdSize} constants.
    
      <p>This attribute is required when creating an {@code AdView}. @see com.google.android.gms.ads.AdSize
     */
    public static final int adSize=0x7f010000;
    /** Specifies all ad sizes that an ad can take.
    
      <p>At runtime, AdMob will render the most optimally sized ad based on the device's screen size.
         To determine the most optimal ad size to render in the ad view, AdMob takes the width of the
         view that contains the ad as well as the ad size that most closely matches the device's
         screen width. For example, say you provide the sizes BANNER, MEDIUM_RECTANGLE, LARGE_BANNER,
         and WIDE_SKYSCRAPER. If AdMob determines that your view can fit a LARGE_BANNER and that
         the user has a Galaxy S4 (360dp) &mdash; which is closer to a banner than a medium rectangle
         &mdash; your application will most likely receive an ad with size BANNER. If the Galaxy S4
         user's device is held horizontally, the view will most likely receive a
         LARGE_BANNER.
    
      <p>You can check which AdSize was returned by calling getAdSize() in AdView.
    
      <p>Must be a reference to an array resource containing developer defined sizes or a reference
         to an array of {@link com.google.android.gms.ads.AdSize} constants.
    
      <p>This attribute is required when creating an {@code AdView}. @see
         com.google.android.gms.ads.AdSize
     */
    public static final int adSizes=0x7f010001;
    /** Specifies the ad unit ID for the banner ad to create. This attribute is required when creating
               an {@link com.google.android.gms.ads.AdView}.
     */
    public static final int adUnitId=0x7f010002;
    public static final int bar_length=0x7f01002d;
    public static final int bar_orientation_horizontal=0x7f010030;
    public static final int bar_pointer_halo_radius=0x7f01002f;
    public static final int bar_pointer_radius=0x7f01002e;
    public static final int bar_thickness=0x7f01002c;
    /** Specified the buy button style
     */
    public static final int buyButtonAppearance=0x7f010018;
    public static final int buyButtonHeight=0x7f010015;
    /**	Specifies the buy button text attribute
     */
    public static final int buyButtonText=0x7f010017;
    /**	Specifies the buy button width.
     */
    public static final int buyButtonWidth=0x7f010016;
    /** Specifies how the map should be bearing oriented. A bearing of 0 means the top of the map
               indicates true north, and a bearing of 90 means the top of the map points to the east. The
               bearing is the compass direction that the camera is pointing. Also called 'orientation'.
     */
    public static final int cameraBearing=0x7f010004;
    /** Specifies the latitude given as a decimal number, for the map target position which is the
               center of the views. See {@link com.google.android.gms.maps.CameraUpdateFactory#newLatLngZoom}.
     */
    public static final int cameraTargetLat=0x7f010005;
    /** Specifies the longitude given as a decimal number, for the map target position which is the
               center of the views. See {@link com.google.android.gms.maps.CameraUpdateFactory#newLatLngZoom}.
     */
    public static final int cameraTargetLng=0x7f010006;
    /**  Specifies by how many degrees the camera is tilted away from the plane of the map. A tilt
               of 0 means that the camera is facing directly downward towards the map surface.
     */
    public static final int cameraTilt=0x7f010007;
    /** Specifies The desired zoom level for the camera in the range 2.0 to 21.0. Lower zoom levels
               correspond to a farther distance from the Earth's surface and therefore cover a larger area.
     */
    public static final int cameraZoom=0x7f010008;
    public static final int color_center_halo_radius=0x7f010029;
    public static final int color_center_radius=0x7f010028;
    public static final int color_pointer_halo_radius=0x7f01002b;
    public static final int color_pointer_radius=0x7f01002a;
    public static final int color_wheel_radius=0x7f010026;
    public static final int color_wheel_thickness=0x7f010027;
    public static final int column_count=0x7f01003d;
    public static final int column_count_landscape=0x7f01003f;
    public static final int column_count_portrait=0x7f01003e;
    public static final int dividerSize=0x7f01004b;
    public static final int dividerWidth=0x7f010049;
    /** Specifies the environment in which Google Wallet should be used.
     */
    public static final int environment=0x7f010012;
    /** Sets the fragment mode to be buy button only, details only or buy button and details.
     */
    public static final int fragmentMode=0x7f010014;
    /** Identifies the styleable to use for this fragment's style if no style was specified in the
              element declaration.
     */
    public static final int fragmentStyle=0x7f010013;
    public static final int grid_paddingBottom=0x7f010044;
    /** Defines the padding of the StaggeredGridView.
     */
    public static final int grid_paddingLeft=0x7f010041;
    public static final int grid_paddingRight=0x7f010042;
    public static final int grid_paddingTop=0x7f010043;
    public static final int horizontalPickerStyle=0x7f01004d;
    public static final int item_margin=0x7f010040;
    public static final int left_index=0x7f010024;
    public static final int mapType=0x7f010003;
    /** Specifies the masked wallet details background (this can be a drawable or a color)
     */
    public static final int maskedWalletDetailsBackground=0x7f01001b;
    /** Specifies the masked wallet details button background (this can be a drawable or a color)
     */
    public static final int maskedWalletDetailsButtonBackground=0x7f01001d;
    /** Specifies the masked wallet details button text attribute
     */
    public static final int maskedWalletDetailsButtonTextAppearance=0x7f01001c;
    /**	Specifies the masked wallet details header text attribute.
     */
    public static final int maskedWalletDetailsHeaderTextAppearance=0x7f01001a;
    public static final int maskedWalletDetailsLogoImageType=0x7f01001f;
    public static final int maskedWalletDetailsLogoTextColor=0x7f01001e;
    /**	Specifies the masked wallet details text attribute.
     */
    public static final int maskedWalletDetailsTextAppearance=0x7f010019;
    public static final int right_index=0x7f010025;
    public static final int round_radius=0x7f010046;
    public static final int shape_mode=0x7f010045;
    public static final int sideItems=0x7f01004c;
    public static final int stroke_color=0x7f010048;
    public static final int stroke_width=0x7f010047;
    public static final int theme=0x7f010011;
    public static final int thumb_color=0x7f010021;
    public static final int thumb_normal_radius=0x7f010022;
    public static final int thumb_pressed_radius=0x7f010023;
    public static final int tick_count=0x7f010020;
    public static final int uiCompass=0x7f010009;
    public static final int uiRotateGestures=0x7f01000a;
    public static final int uiScrollGestures=0x7f01000b;
    public static final int uiTiltGestures=0x7f01000c;
    public static final int uiZoomControls=0x7f01000d;
    public static final int uiZoomGestures=0x7f01000e;
    public static final int umanoAnchorPoint=0x7f01003a;
    public static final int umanoClipPanel=0x7f010039;
    public static final int umanoDragView=0x7f010036;
    public static final int umanoFadeColor=0x7f010034;
    public static final int umanoFlingVelocity=0x7f010035;
    public static final int umanoInitialState=0x7f01003b;
    public static final int umanoOverlay=0x7f010038;
    public static final int umanoPanelHeight=0x7f010031;
    public static final int umanoParallaxOffset=0x7f010033;
    public static final int umanoScrollInterpolator=0x7f01003c;
    public static final int umanoScrollableView=0x7f010037;
    public static final int umanoShadowHeight=0x7f010032;
    public static final int useViewLifecycle=0x7f01000f;
    public static final int values=0x7f01004a;
    public static final int zOrderOnTop=0x7f010010;
  }
  public static final class color {
    public static final int common_action_bar_splitter=0x7f070009;
    public static final int common_signin_btn_dark_text_default=0x7f070000;
    public static final int common_signin_btn_dark_text_disabled=0x7f070002;
    public static final int common_signin_btn_dark_text_focused=0x7f070003;
    public static final int common_signin_btn_dark_text_pressed=0x7f070001;
    public static final int common_signin_btn_default_background=0x7f070008;
    public static final int common_signin_btn_light_text_default=0x7f070004;
    public static final int common_signin_btn_light_text_disabled=0x7f070006;
    public static final int common_signin_btn_light_text_focused=0x7f070007;
    public static final int common_signin_btn_light_text_pressed=0x7f070005;
    public static final int common_signin_btn_text_dark=0x7f07002d;
    public static final int common_signin_btn_text_light=0x7f07002e;
    public static final int wallet_bright_foreground_disabled_holo_light=0x7f07000f;
    public static final int wallet_bright_foreground_holo_dark=0x7f07000a;
    public static final int wallet_bright_foreground_holo_light=0x7f070010;
    public static final int wallet_dim_foreground_disabled_holo_dark=0x7f07000c;
    public static final int wallet_dim_foreground_holo_dark=0x7f07000b;
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark=0x7f07000e;
    public static final int wallet_dim_foreground_inverse_holo_dark=0x7f07000d;
    public static final int wallet_highlighted_text_holo_dark=0x7f070014;
    public static final int wallet_highlighted_text_holo_light=0x7f070013;
    public static final int wallet_hint_foreground_holo_dark=0x7f070012;
    public static final int wallet_hint_foreground_holo_light=0x7f070011;
    public static final int wallet_holo_blue_light=0x7f070015;
    public static final int wallet_link_text_light=0x7f070016;
    public static final int wallet_primary_text_holo_light=0x7f07002f;
    public static final int wallet_secondary_text_holo_dark=0x7f070030;
    public static final int backgr=0x7f070017;
    public static final int black=0x7f070018;
    public static final int blue=0x7f070019;
    public static final int blueb=0x7f07001a;
    public static final int border=0x7f07001b;
    public static final int crystal=0x7f07001c;
    public static final int gray=0x7f07001d;
    public static final int grayc=0x7f07001e;
    public static final int grayd=0x7f07001f;
    public static final int graye=0x7f070020;
    public static final int green=0x7f070021;
    public static final int link=0x7f070022;
    public static final int pink=0x7f070023;
    public static final int red=0x7f070024;
    public static final int stroke=0x7f070025;
    public static final int text=0x7f070026;
    public static final int transparent=0x7f070027;
    public static final int white=0x7f070028;
    public static final int whiteAlpha=0x7f070029;
    public static final int whiteAlpha2=0x7f07002a;
    public static final int whiteGray=0x7f07002b;
    public static final int whiteGray2=0x7f07002c;
  }
  public static final class dimen {
    public static final int avatarProfile=0x7f0c0000;
    public static final int heightButton=0x7f0c0001;
    public static final int heightHeader=0x7f0c0002;
    public static final int heightView=0x7f0c0003;
    public static final int heightViewMini=0x7f0c0004;
    public static final int heightWall=0x7f0c0005;
    public static final int heightLeftItem=0x7f0c0006;
    public static final int marginDialog=0x7f0c0007;
    public static final int marginNormal=0x7f0c0008;
    public static final int marginButtonTouch=0x7f0c0009;
    public static final int minWidthButtonNormal=0x7f0c000a;
    public static final int paddingBig=0x7f0c000b;
    public static final int paddingNormal=0x7f0c000c;
    public static final int radiusNormal=0x7f0c000d;
    public static final int strokeNormal=0x7f0c000e;
    public static final int strokeNormalOut=0x7f0c000f;
    public static final int textSizeLargeX=0x7f0c0010;
    public static final int textSizeLarge=0x7f0c0011;
    public static final int textSizeNormal=0x7f0c0012;
    public static final int textSizeSmall=0x7f0c0013;
    public static final int textSizeSmallX=0x7f0c0014;
    public static final int widthMenuLeft=0x7f0c0015;
    /** The radius of the color wheel in DIP units. 
     */
    public static final int color_wheel_radius=0x7f0c0016;
    /** The width of the color wheel thickness in DIP units. 
     */
    public static final int color_wheel_thickness=0x7f0c0017;
    /** The radius of the center circle in DIP units. 
     */
    public static final int color_center_radius=0x7f0c0019;
    /** The width of the center circle's halo in DIP units. 
     */
    public static final int color_center_halo_radius=0x7f0c0018;
    /** The radius of the pointers in DIP units. 
     */
    public static final int color_pointer_radius=0x7f0c001b;
    /** The width of the pointer halo in DIP units. 
     */
    public static final int color_pointer_halo_radius=0x7f0c001a;
    /** The length of the color bar in DIP units. 
     */
    public static final int bar_length=0x7f0c001d;
    /** The thickness of the color bar in DIP units. 
     */
    public static final int bar_thickness=0x7f0c001c;
    /** The radius of the pointer in DIP units. 
     */
    public static final int bar_pointer_radius=0x7f0c001e;
    /** The width of the pointer halo in DIP units. 
     */
    public static final int bar_pointer_halo_radius=0x7f0c001f;
  }
  public static final class drawable {
    public static final int above_shadow=0x7f020000;
    public static final int airplane=0x7f020001;
    public static final int below_shadow=0x7f020002;
    public static final int bg_body=0x7f020003;
    public static final int bg_body_circle=0x7f020004;
    public static final int bg_body_dialog=0x7f020005;
    public static final int bg_body_login=0x7f020006;
    public static final int bg_body_login_title=0x7f020007;
    public static final int bg_body_logo=0x7f020008;
    public static final int bg_body_no_padding=0x7f020009;
    public static final int bg_body_selected=0x7f02000a;
    public static final int bg_body_square=0x7f02000b;
    public static final int bg_body_square_no_padding=0x7f02000c;
    public static final int bg_button_arc_transparent=0x7f02000d;
    public static final int bg_button_blue=0x7f02000e;
    public static final int bg_button_blue1=0x7f02000f;
    public static final int bg_button_footer_photo=0x7f020010;
    public static final int bg_button_footer_photo1=0x7f020011;
    public static final int bg_button_footer_photo2=0x7f020012;
    public static final int bg_button_gray=0x7f020013;
    public static final int bg_button_gray1=0x7f020014;
    public static final int bg_button_login=0x7f020015;
    public static final int bg_button_normal=0x7f020016;
    public static final int bg_button_normal1=0x7f020017;
    public static final int bg_button_normal2=0x7f020018;
    public static final int bg_button_normal3=0x7f020019;
    public static final int bg_button_touch=0x7f02001a;
    public static final int bg_button_transparent=0x7f02001b;
    public static final int bg_button_transparent1=0x7f02001c;
    public static final int bg_button_transparent2=0x7f02001d;
    public static final int bg_button_white=0x7f02001e;
    public static final int bg_count=0x7f02001f;
    public static final int bg_dialog=0x7f020020;
    public static final int bg_edittext_disable=0x7f020021;
    public static final int bg_edittext_header_footer=0x7f020022;
    public static final int bg_edittext_normal=0x7f020023;
    public static final int bg_edittext_white=0x7f020024;
    public static final int bg_image_circle=0x7f020025;
    public static final int bg_image_square=0x7f020026;
    public static final int bg_imagebutton_circle=0x7f020027;
    public static final int bg_imagebutton_circle2=0x7f020028;
    public static final int bg_none=0x7f020029;
    public static final int bg_null=0x7f02002a;
    public static final int bg_photo=0x7f02002b;
    public static final int bg_popup_window=0x7f02002c;
    public static final int bg_toast=0x7f02002d;
    public static final int clouds_center=0x7f02002e;
    public static final int clouds_left=0x7f02002f;
    public static final int clouds_right=0x7f020030;
    public static final int common_signin_btn_icon_dark=0x7f020031;
    public static final int common_signin_btn_icon_disabled_dark=0x7f020032;
    public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020033;
    public static final int common_signin_btn_icon_disabled_focus_light=0x7f020034;
    public static final int common_signin_btn_icon_disabled_light=0x7f020035;
    public static final int common_signin_btn_icon_focus_dark=0x7f020036;
    public static final int common_signin_btn_icon_focus_light=0x7f020037;
    public static final int common_signin_btn_icon_light=0x7f020038;
    public static final int common_signin_btn_icon_normal_dark=0x7f020039;
    public static final int common_signin_btn_icon_normal_light=0x7f02003a;
    public static final int common_signin_btn_icon_pressed_dark=0x7f02003b;
    public static final int common_signin_btn_icon_pressed_light=0x7f02003c;
    public static final int common_signin_btn_text_dark=0x7f02003d;
    public static final int common_signin_btn_text_disabled_dark=0x7f02003e;
    public static final int common_signin_btn_text_disabled_focus_dark=0x7f02003f;
    public static final int common_signin_btn_text_disabled_focus_light=0x7f020040;
    public static final int common_signin_btn_text_disabled_light=0x7f020041;
    public static final int common_signin_btn_text_focus_dark=0x7f020042;
    public static final int common_signin_btn_text_focus_light=0x7f020043;
    public static final int common_signin_btn_text_light=0x7f020044;
    public static final int common_signin_btn_text_normal_dark=0x7f020045;
    public static final int common_signin_btn_text_normal_light=0x7f020046;
    public static final int common_signin_btn_text_pressed_dark=0x7f020047;
    public static final int common_signin_btn_text_pressed_light=0x7f020048;
    public static final int grid_selector=0x7f020049;
    public static final int grid_selector1=0x7f02004a;
    public static final int grid_selector2=0x7f02004b;
    public static final int ic_a=0x7f02004c;
    public static final int ic_add=0x7f02004d;
    public static final int ic_advanced=0x7f02004e;
    public static final int ic_alignment=0x7f02004f;
    public static final int ic_apps=0x7f020050;
    public static final int ic_back=0x7f020051;
    public static final int ic_brightness=0x7f020052;
    public static final int ic_camera=0x7f020053;
    public static final int ic_check_checked=0x7f020054;
    public static final int ic_check_uncheck=0x7f020055;
    public static final int ic_color=0x7f020056;
    public static final int ic_download=0x7f020057;
    public static final int ic_effect=0x7f020058;
    public static final int ic_emoticon=0x7f020059;
    public static final int ic_file=0x7f02005a;
    public static final int ic_font=0x7f02005b;
    public static final int ic_games=0x7f02005c;
    public static final int ic_history=0x7f02005d;
    public static final int ic_home=0x7f02005e;
    public static final int ic_image=0x7f02005f;
    public static final int ic_info=0x7f020060;
    public static final int ic_l_camera=0x7f020061;
    public static final int ic_l_download=0x7f020062;
    public static final int ic_l_file=0x7f020063;
    public static final int ic_l_image=0x7f020064;
    public static final int ic_l_play=0x7f020065;
    public static final int ic_launcher=0x7f020066;
    public static final int ic_list=0x7f020067;
    public static final int ic_location=0x7f020068;
    public static final int ic_lock=0x7f020069;
    public static final int ic_lock_open=0x7f02006a;
    public static final int ic_menu=0x7f02006b;
    public static final int ic_music=0x7f02006c;
    public static final int ic_pause=0x7f02006d;
    public static final int ic_play=0x7f02006e;
    public static final int ic_play_back=0x7f02006f;
    public static final int ic_play_next=0x7f020070;
    public static final int ic_player_play=0x7f020071;
    public static final int ic_plusone_medium_off_client=0x7f020072;
    public static final int ic_plusone_small_off_client=0x7f020073;
    public static final int ic_plusone_standard_off_client=0x7f020074;
    public static final int ic_plusone_tall_off_client=0x7f020075;
    public static final int ic_random=0x7f020076;
    public static final int ic_record=0x7f020077;
    public static final int ic_refresh=0x7f020078;
    public static final int ic_repeat=0x7f020079;
    public static final int ic_resize=0x7f02007a;
    public static final int ic_rotate=0x7f02007b;
    public static final int ic_search=0x7f02007c;
    public static final int ic_settings=0x7f02007d;
    public static final int ic_share=0x7f02007e;
    public static final int ic_small_add=0x7f02007f;
    public static final int ic_small_advanced=0x7f020080;
    public static final int ic_small_alarm=0x7f020081;
    public static final int ic_small_back=0x7f020082;
    public static final int ic_small_camera=0x7f020083;
    public static final int ic_small_check_checked=0x7f020084;
    public static final int ic_small_check_uncheck=0x7f020085;
    public static final int ic_small_close=0x7f020086;
    public static final int ic_small_copy=0x7f020087;
    public static final int ic_small_cupcake=0x7f020088;
    public static final int ic_small_download=0x7f020089;
    public static final int ic_small_email=0x7f02008a;
    public static final int ic_small_eye=0x7f02008b;
    public static final int ic_small_file=0x7f02008c;
    public static final int ic_small_filter=0x7f02008d;
    public static final int ic_small_focus=0x7f02008e;
    public static final int ic_small_font=0x7f02008f;
    public static final int ic_small_gender=0x7f020090;
    public static final int ic_small_grid=0x7f020091;
    public static final int ic_small_heart=0x7f020092;
    public static final int ic_small_history=0x7f020093;
    public static final int ic_small_home=0x7f020094;
    public static final int ic_small_image=0x7f020095;
    public static final int ic_small_info=0x7f020096;
    public static final int ic_small_list=0x7f020097;
    public static final int ic_small_location=0x7f020098;
    public static final int ic_small_lock=0x7f020099;
    public static final int ic_small_lock_open=0x7f02009a;
    public static final int ic_small_menu=0x7f02009b;
    public static final int ic_small_microphone=0x7f02009c;
    public static final int ic_small_more=0x7f02009d;
    public static final int ic_small_music=0x7f02009e;
    public static final int ic_small_mute=0x7f02009f;
    public static final int ic_small_next=0x7f0200a0;
    public static final int ic_small_next_graye=0x7f0200a1;
    public static final int ic_small_pause=0x7f0200a2;
    public static final int ic_small_pen=0x7f0200a3;
    public static final int ic_small_pencil=0x7f0200a4;
    public static final int ic_small_play=0x7f0200a5;
    public static final int ic_small_power=0x7f0200a6;
    public static final int ic_small_question=0x7f0200a7;
    public static final int ic_small_random=0x7f0200a8;
    public static final int ic_small_record=0x7f0200a9;
    public static final int ic_small_refresh=0x7f0200aa;
    public static final int ic_small_repeat=0x7f0200ab;
    public static final int ic_small_resize=0x7f0200ac;
    public static final int ic_small_rotate=0x7f0200ad;
    public static final int ic_small_search=0x7f0200ae;
    public static final int ic_small_settings=0x7f0200af;
    public static final int ic_small_share=0x7f0200b0;
    public static final int ic_small_spinner=0x7f0200b1;
    public static final int ic_small_star=0x7f0200b2;
    public static final int ic_small_tick=0x7f0200b3;
    public static final int ic_small_touch=0x7f0200b4;
    public static final int ic_small_trash=0x7f0200b5;
    public static final int ic_small_undo=0x7f0200b6;
    public static final int ic_small_unmute=0x7f0200b7;
    public static final int ic_small_up=0x7f0200b8;
    public static final int ic_small_video=0x7f0200b9;
    public static final int ic_small_wifi=0x7f0200ba;
    public static final int ic_spinner=0x7f0200bb;
    public static final int ic_stop=0x7f0200bc;
    public static final int ic_tick=0x7f0200bd;
    public static final int ic_trash=0x7f0200be;
    public static final int ic_trim=0x7f0200bf;
    public static final int ic_user=0x7f0200c0;
    public static final int ic_video=0x7f0200c1;
    public static final int ic_wifi=0x7f0200c2;
    public static final int ic_write=0x7f0200c3;
    public static final int ic_xl_empty=0x7f0200c4;
    public static final int ic_xl_image_grayc=0x7f0200c5;
    public static final int ic_xxl_photo_broken=0x7f0200c6;
    public static final int ic_xxl_photo_loading=0x7f0200c7;
    public static final int ic_zoom_in=0x7f0200c8;
    public static final int ic_zoom_out=0x7f0200c9;
    public static final int list_selector=0x7f0200ca;
    public static final int list_selector1=0x7f0200cb;
    public static final int list_selector2=0x7f0200cc;
    public static final int powered_by_google_dark=0x7f0200cd;
    public static final int powered_by_google_light=0x7f0200ce;
    public static final int text_link_white=0x7f0200cf;
  }
  public static final class id {
    public static final int adView=0x7f08002b;
    public static final int anchored=0x7f080016;
    public static final int app_icon=0x7f080077;
    public static final int app_name=0x7f080078;
    public static final int app_size=0x7f080079;
    public static final int apps_list_header=0x7f080072;
    public static final int body=0x7f080062;
    public static final int book_now=0x7f080010;
    public static final int btClean=0x7f08005e;
    public static final int btSignIn=0x7f080048;
    public static final int btSignUp=0x7f080049;
    public static final int buyButton=0x7f08000a;
    public static final int buy_now=0x7f08000f;
    public static final int buy_with_google=0x7f08000e;
    public static final int cacheSize=0x7f080075;
    public static final int circle=0x7f080019;
    public static final int classic=0x7f080011;
    public static final int cleaner_fragment=0x7f08002c;
    public static final int collapsed=0x7f080015;
    public static final int colorPicker=0x7f080022;
    public static final int color_bar=0x7f080073;
    public static final int drawerLayout=0x7f080029;
    public static final int et=0x7f080025;
    public static final int etEmail=0x7f080040;
    public static final int etName=0x7f080046;
    public static final int etPassword=0x7f080043;
    public static final int expanded=0x7f080014;
    public static final int fl=0x7f080067;
    public static final int footer=0x7f080034;
    public static final int fragmentVideoPlayer=0x7f08002f;
    public static final int fragmentvideoplayer_videoview=0x7f080061;
    public static final int freeSize=0x7f080076;
    public static final int grayscale=0x7f080012;
    public static final int gridview=0x7f080063;
    public static final int gv=0x7f080037;
    public static final int header=0x7f08002a;
    public static final int hidden=0x7f080017;
    public static final int holo_dark=0x7f080005;
    public static final int holo_light=0x7f080006;
    public static final int hybrid=0x7f080004;
    public static final int imageView=0x7f080064;
    public static final int iv=0x7f080033;
    public static final int iv1=0x7f08006f;
    public static final int iv2=0x7f080071;
    public static final int ivAvatar=0x7f08004a;
    public static final int ivCheckboxItem=0x7f08007e;
    public static final int ivCupcake=0x7f08004d;
    public static final int ivEmail=0x7f080041;
    public static final int ivEmpty=0x7f080038;
    public static final int ivFavoriteColor=0x7f080053;
    public static final int ivFileIcon=0x7f08006a;
    public static final int ivFullScreen=0x7f08005b;
    public static final int ivGender=0x7f08004b;
    public static final int ivItem=0x7f08007d;
    public static final int ivLeft=0x7f08006c;
    public static final int ivLight=0x7f080059;
    public static final int ivLogo=0x7f08003d;
    public static final int ivName=0x7f080047;
    public static final int ivPassword=0x7f080044;
    public static final int ivPencil=0x7f080051;
    public static final int ivResetDefault=0x7f08005d;
    public static final int ivRight=0x7f08006d;
    public static final int ivSelect=0x7f080069;
    public static final int ivSound=0x7f080055;
    public static final int ivVibrate=0x7f080057;
    public static final int ivVideo=0x7f08006b;
    public static final int ivZoom=0x7f080068;
    public static final int layoutItem=0x7f08007b;
    public static final int layoutLeft=0x7f08002d;
    public static final int layoutListOptions=0x7f080039;
    public static final int layoutParent=0x7f080030;
    public static final int layoutTitle=0x7f08007a;
    public static final int llAction=0x7f08001c;
    public static final int llBody=0x7f08003e;
    public static final int llCancel=0x7f080020;
    public static final int llDelete=0x7f080036;
    public static final int llOk=0x7f080026;
    public static final int llShare=0x7f080035;
    public static final int lv=0x7f08003b;
    public static final int lvLeft=0x7f08002e;
    public static final int lvOptions=0x7f08003a;
    public static final int match_parent=0x7f08000c;
    public static final int monochrome=0x7f080013;
    public static final int none=0x7f080000;
    public static final int normal=0x7f080001;
    public static final int pbProgress=0x7f08001e;
    public static final int production=0x7f080007;
    public static final int progressBar=0x7f08005f;
    public static final int progressBarText=0x7f080060;
    public static final int pullToRefresh=0x7f08003c;
    public static final int rlApps=0x7f08006e;
    public static final int rlEmail=0x7f08003f;
    public static final int rlFavoriteColor=0x7f080052;
    public static final int rlFullScreen=0x7f08005a;
    public static final int rlGames=0x7f080070;
    public static final int rlLight=0x7f080058;
    public static final int rlName=0x7f080045;
    public static final int rlParent=0x7f08001a;
    public static final int rlPassword=0x7f080042;
    public static final int rlResetDefault=0x7f08005c;
    public static final int rlSound=0x7f080054;
    public static final int rlVibrate=0x7f080056;
    public static final int round_rect=0x7f080018;
    public static final int sandbox=0x7f080008;
    public static final int satellite=0x7f080002;
    public static final int sb=0x7f080028;
    public static final int selectionDetails=0x7f08000b;
    public static final int strict_sandbox=0x7f080009;
    public static final int svBar=0x7f080023;
    public static final int systemSize=0x7f080074;
    public static final int terrain=0x7f080003;
    public static final int tv=0x7f08001f;
    public static final int tvAction=0x7f080050;
    public static final int tvBirthday=0x7f08004e;
    public static final int tvCancel=0x7f080021;
    public static final int tvCount=0x7f080066;
    public static final int tvDialogBody=0x7f080031;
    public static final int tvDontShowAgain=0x7f080032;
    public static final int tvEmail=0x7f08004f;
    public static final int tvGender=0x7f08004c;
    public static final int tvItem=0x7f08007c;
    public static final int tvOk=0x7f080027;
    public static final int tvTitle=0x7f080065;
    public static final int tvToast=0x7f08007f;
    public static final int v=0x7f08001d;
    public static final int v2=0x7f08001b;
    public static final int valueBar=0x7f080024;
    public static final int wrap_content=0x7f08000d;
  }
  public static final class integer {
    public static final int google_play_services_version=0x7f090000;
  }
  public static final class layout {
    public static final int action_sheet=0x7f030000;
    public static final int action_sheet_bottom=0x7f030001;
    public static final int action_sheet_button=0x7f030002;
    public static final int action_sheet_cancel=0x7f030003;
    public static final int action_sheet_color_picker=0x7f030004;
    public static final int action_sheet_input=0x7f030005;
    public static final int action_sheet_ok=0x7f030006;
    public static final int action_sheet_seekbar=0x7f030007;
    public static final int action_sheet_title=0x7f030008;
    public static final int activity_main=0x7f030009;
    public static final int activity_video_player=0x7f03000a;
    public static final int dialog_exit=0x7f03000b;
    public static final int dialog_image_browser=0x7f03000c;
    public static final int dialog_image_library=0x7f03000d;
    public static final int dialog_list_options=0x7f03000e;
    public static final int dialog_listview=0x7f03000f;
    public static final int dialog_login=0x7f030010;
    public static final int dialog_user_browser=0x7f030011;
    public static final int dialog_user_profile_edit=0x7f030012;
    public static final int dialog_user_settings=0x7f030013;
    public static final int dialog_video_image=0x7f030014;
    public static final int fragment_main=0x7f030015;
    public static final int fragment_video_player=0x7f030016;
    public static final int photogallery_activity_selectphoto=0x7f030017;
    public static final int photogallery_fragment_photofolder=0x7f030018;
    public static final int photogallery_fragment_photoselect=0x7f030019;
    public static final int photogallery_item_photofolder=0x7f03001a;
    public static final int photogallery_item_selectphoto=0x7f03001b;
    public static final int row_image=0x7f03001c;
    public static final int row_video_image=0x7f03001d;
    public static final int ui_header=0x7f03001e;
    public static final int ui_header_dialog_ads=0x7f03001f;
    public static final int ui_list_header=0x7f030020;
    public static final int ui_list_item=0x7f030021;
    public static final int ui_list_item_1line=0x7f030022;
    public static final int ui_list_item_option=0x7f030023;
    public static final int ui_list_option_main=0x7f030024;
    public static final int ui_spinner_dropdown_item=0x7f030025;
    public static final int ui_spinner_item=0x7f030026;
    public static final int ui_toast=0x7f030027;
  }
  public static final class raw {
    public static final int notification_tone=0x7f050000;
  }
  public static final class string {
    public static final int adsIdBanner=0x7f060020;
    public static final int adsIdInterstitial=0x7f060021;
    public static final int adsMoreAppsBack=0x7f060022;
    public static final int adsMoreAppsClick=0x7f060023;
    public static final int appLanguage=0x7f060024;
    public static final int apps=0x7f060025;
    public static final int appsAndGames=0x7f060026;
    public static final int areYouSure=0x7f060027;
    public static final int areYouSureDeleteItem=0x7f060028;
    public static final int beautyCamera=0x7f060029;
    public static final int cancel=0x7f06002a;
    public static final int chooseAlbum=0x7f06002b;
    public static final int chooseImage=0x7f06002c;
    public static final int confirmDeleteFile=0x7f06002e;
    public static final int confirmDeleteFileAll=0x7f06002f;
    public static final int confirmExit=0x7f060034;
    public static final int confirmExitMessage=0x7f060035;
    public static final int confirmRatingAndReview=0x7f060030;
    public static final int confirmRestart=0x7f060031;
    public static final int connecting=0x7f06002d;
    public static final int copiedToClipboard=0x7f060032;
    public static final int copy=0x7f060033;
    public static final int delete=0x7f060036;
    public static final int deleteAll=0x7f060037;
    public static final int dontShowThisAgain=0x7f060038;
    public static final int edit=0x7f060039;
    public static final int editProfile=0x7f06003a;
    public static final int email=0x7f06003b;
    public static final int errorCannotConnectToServer=0x7f06003c;
    public static final int errorFileNotFound=0x7f06003d;
    public static final int errorGeneral=0x7f06003e;
    public static final int errorNoInternet=0x7f06003f;
    public static final int errorOutOfMemory=0x7f060040;
    public static final int errorSDCard=0x7f060041;
    public static final int favoriteColor=0x7f060042;
    public static final int feedback=0x7f060043;
    public static final int fileNameExisted=0x7f060047;
    public static final int fileNameNotValid=0x7f060046;
    public static final int formatLatLon=0x7f060044;
    public static final int fullScreen=0x7f060045;
    public static final int games=0x7f060048;
    public static final int genderFemale=0x7f06004a;
    public static final int genderGay=0x7f06004b;
    public static final int genderLesbian=0x7f06004c;
    public static final int genderMale=0x7f060049;
    public static final int genderSecret=0x7f06004d;
    public static final int interfaceSettings=0x7f06004e;
    public static final int library=0x7f06004f;
    public static final int light=0x7f060050;
    public static final int logout=0x7f060051;
    public static final int maxPhotoSelect=0x7f060052;
    public static final int moreApps=0x7f060053;
    public static final int moreOptions=0x7f060055;
    public static final int moreOurApps=0x7f060054;
    public static final int needPermission=0x7f060057;
    public static final int needPermissionLocation=0x7f060058;
    public static final int needPermissionStorage=0x7f060059;
    public static final int nickname=0x7f060056;
    public static final int noResultFound=0x7f06005a;
    public static final int note=0x7f06005b;
    public static final int ok=0x7f06005c;
    public static final int open=0x7f06005d;
    public static final int ourFacebook=0x7f06005e;
    public static final int ourYoutube=0x7f06005f;
    public static final int password=0x7f060060;
    public static final int photoSaved=0x7f060061;
    public static final int photoWasSaved=0x7f060062;
    public static final int pickPhoto=0x7f060063;
    public static final int pleaseTurnOnLocationService=0x7f060065;
    public static final int processing=0x7f060064;
    public static final int resetDefault=0x7f060066;
    public static final int rotate=0x7f060067;
    public static final int save=0x7f060068;
    public static final int search=0x7f06006a;
    public static final int selected=0x7f060069;
    public static final int settings=0x7f06006b;
    public static final int share=0x7f06006c;
    public static final int shareApp=0x7f06006d;
    public static final int shareAudio=0x7f060070;
    public static final int shareFile=0x7f06006e;
    public static final int sharePhoto=0x7f06006f;
    public static final int signIn=0x7f060071;
    public static final int signUp=0x7f060072;
    public static final int sound=0x7f060073;
    public static final int takePhoto=0x7f060074;
    public static final int textviewFormatShareAppNormal=0x7f060075;
    public static final int textviewPhotoRotateLeft=0x7f060077;
    public static final int textviewPhotoRotateRight=0x7f060076;
    public static final int textviewPhotoRotateReverse=0x7f060078;
    public static final int textviewPhotoRotateNot=0x7f06007a;
    public static final int textviewPhotoRotateAuto=0x7f060079;
    public static final int textviewFormatPhoto=0x7f06007b;
    public static final int textviewFormatPhotos=0x7f06007c;
    public static final int touchToReload=0x7f06007d;
    public static final int vibrate=0x7f06007e;
    public static final int view=0x7f06007f;
    public static final int wallet_buy_button_place_holder=0x7f06001f;
    public static final int appName=0x7f060080;
    public static final int buttonClean=0x7f060082;
    public static final int sort_by_key=0x7f060081;
    public static final int textviewCleanOnStartup=0x7f060083;
    public static final int textviewCleanOnBoot=0x7f060084;
    public static final int textviewExitAfterCleaned=0x7f060085;
    public static final int apps_list_header_title=0x7f060086;
    public static final int apps_list_header_system_prefix=0x7f060087;
    public static final int apps_list_header_cache_prefix=0x7f060088;
    public static final int apps_list_header_free_prefix=0x7f060089;
    public static final int apps_list_header_footer=0x7f06008a;
    public static final int apps_list_header_memory=0x7f06008b;
    public static final int scanning=0x7f06008c;
    public static final int scanning_m_of_n=0x7f06008d;
    public static final int cleaning_in_progress=0x7f06008e;
    public static final int cleaned=0x7f06008f;
    /**	Auth Client
     */
    public static final int auth_client_needs_enabling_title=0x7f060001;
    public static final int auth_client_needs_installation_title=0x7f060002;
    public static final int auth_client_needs_update_title=0x7f060003;
    public static final int auth_client_play_services_err_notification_msg=0x7f060004;
    public static final int auth_client_requested_by_msg=0x7f060005;
    public static final int auth_client_using_bad_version_title=0x7f060000;
    /**	GMS Core
     */
    public static final int common_google_play_services_enable_button=0x7f060011;
    public static final int common_google_play_services_enable_text=0x7f060010;
    public static final int common_google_play_services_enable_title=0x7f06000f;
    public static final int common_google_play_services_error_notification_requested_by_msg=0x7f06000a;
    public static final int common_google_play_services_install_button=0x7f06000e;
    public static final int common_google_play_services_install_text_phone=0x7f06000c;
    public static final int common_google_play_services_install_text_tablet=0x7f06000d;
    public static final int common_google_play_services_install_title=0x7f06000b;
    public static final int common_google_play_services_invalid_account_text=0x7f060017;
    public static final int common_google_play_services_invalid_account_title=0x7f060016;
    public static final int common_google_play_services_needs_enabling_title=0x7f060009;
    public static final int common_google_play_services_network_error_text=0x7f060015;
    public static final int common_google_play_services_network_error_title=0x7f060014;
    public static final int common_google_play_services_notification_needs_installation_title=0x7f060007;
    public static final int common_google_play_services_notification_needs_update_title=0x7f060008;
    public static final int common_google_play_services_notification_ticker=0x7f060006;
    public static final int common_google_play_services_unknown_issue=0x7f060018;
    public static final int common_google_play_services_unsupported_date_text=0x7f06001b;
    public static final int common_google_play_services_unsupported_text=0x7f06001a;
    public static final int common_google_play_services_unsupported_title=0x7f060019;
    public static final int common_google_play_services_update_button=0x7f06001c;
    public static final int common_google_play_services_update_text=0x7f060013;
    public static final int common_google_play_services_update_title=0x7f060012;
    public static final int common_signin_button_text=0x7f06001d;
    public static final int common_signin_button_text_long=0x7f06001e;
  }
  public static final class style {
    public static final int AppTheme=0x7f0a0004;
    public static final int AppTheme2=0x7f0a0043;
    public static final int AppThemeDialog=0x7f0a0042;
    public static final int AppThemeFullScreen=0x7f0a0041;
    public static final int WalletFragmentDefaultButtonTextAppearance=0x7f0a0002;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance=0x7f0a0001;
    public static final int WalletFragmentDefaultDetailsTextAppearance=0x7f0a0000;
    public static final int WalletFragmentDefaultStyle=0x7f0a0003;
    public static final int buttonBlue=0x7f0a0006;
    public static final int buttonGray=0x7f0a0007;
    public static final int buttonNormal=0x7f0a0005;
    public static final int dialogAnimFadeInOut=0x7f0a0008;
    public static final int dialogAnimSlideDownUp=0x7f0a000b;
    public static final int dialogAnimSlideLeftRight=0x7f0a000c;
    public static final int dialogAnimSlideRightLeft=0x7f0a000d;
    public static final int dialogAnimSlideUpDown=0x7f0a000a;
    public static final int dialogAnimZoomInOut=0x7f0a0009;
    public static final int editTextFull=0x7f0a000f;
    public static final int editTextHeaderFooter=0x7f0a0010;
    public static final int editTextNormal=0x7f0a000e;
    public static final int imageButtonBorder=0x7f0a0013;
    public static final int imageButtonFooter=0x7f0a0015;
    public static final int imageButtonHeader=0x7f0a0014;
    public static final int imageButtonNormal=0x7f0a0011;
    public static final int imageButtonTransparent=0x7f0a0012;
    public static final int layoutBody=0x7f0a0017;
    public static final int layoutBodyNoPadding=0x7f0a0018;
    public static final int layoutBodySquare=0x7f0a0019;
    public static final int layoutBodySquareNoPadding=0x7f0a001a;
    public static final int layoutMatch=0x7f0a001b;
    public static final int layoutMatchCrystal=0x7f0a001c;
    public static final int layoutParent=0x7f0a0016;
    public static final int layoutWrap=0x7f0a001d;
    public static final int layoutWrapMatch=0x7f0a001f;
    public static final int layoutMatchWrap=0x7f0a001e;
    public static final int layoutMenuLeft=0x7f0a0020;
    public static final int layoutMenuRight=0x7f0a0021;
    public static final int listViewMatch=0x7f0a0022;
    public static final int listViewMatchFullTopBottom=0x7f0a0023;
    public static final int listViewMatchWrap=0x7f0a0025;
    public static final int listViewWrap=0x7f0a0024;
    public static final int listViewLeftRight=0x7f0a0026;
    public static final int spinnerItemStyle=0x7f0a0027;
    public static final int spinnerDropDownItemStyle=0x7f0a0028;
    public static final int textViewNormal=0x7f0a0029;
    public static final int textViewLarge=0x7f0a002a;
    public static final int textViewLargeTitle=0x7f0a002b;
    public static final int textViewSmall=0x7f0a002c;
    public static final int textViewSmallGray=0x7f0a002d;
    public static final int textViewSmallX=0x7f0a002e;
    public static final int textViewSmallXGray=0x7f0a002f;
    public static final int textViewTitleHeader=0x7f0a0030;
    public static final int textViewOnPhoto=0x7f0a0031;
    public static final int textViewStatusComment=0x7f0a0032;
    public static final int textViewNormalWhite=0x7f0a0033;
    public static final int viewLineHeader=0x7f0a0034;
    public static final int viewLineBorder=0x7f0a0035;
    public static final int viewLineBorderMini=0x7f0a0036;
    public static final int viewLineGray=0x7f0a0037;
    public static final int viewLineRed=0x7f0a0038;
    public static final int viewLineBlue=0x7f0a0039;
    public static final int viewLineBlueb=0x7f0a003a;
    public static final int viewLineLink=0x7f0a003b;
    public static final int viewLineFooter=0x7f0a003c;
    public static final int viewTopBottomList=0x7f0a003d;
    public static final int viewGone=0x7f0a003e;
    public static final int viewLine=0x7f0a003f;
    public static final int viewLineMiniWhiteAlpha=0x7f0a0040;
  }
  public static final class styleable {
    public static final int[] AdsAttrs={
      0x7f010000, 0x7f010001, 0x7f010002
    };
    public static final int AdsAttrs_adSize=0x00000000;
    public static final int AdsAttrs_adSizes=0x00000001;
    public static final int AdsAttrs_adUnitId=0x00000002;
    public static final int[] ColorBars={
      0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f,
      0x7f010030
    };
    public static final int ColorBars_bar_length=0x00000001;
    public static final int ColorBars_bar_orientation_horizontal=0x00000004;
    public static final int ColorBars_bar_pointer_halo_radius=0x00000003;
    public static final int ColorBars_bar_pointer_radius=0x00000002;
    public static final int ColorBars_bar_thickness=0x00000000;
    public static final int[] ColorPicker={
      0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029,
      0x7f01002a, 0x7f01002b
    };
    public static final int ColorPicker_color_center_halo_radius=0x00000003;
    public static final int ColorPicker_color_center_radius=0x00000002;
    public static final int ColorPicker_color_pointer_halo_radius=0x00000005;
    public static final int ColorPicker_color_pointer_radius=0x00000004;
    public static final int ColorPicker_color_wheel_radius=0x00000000;
    public static final int ColorPicker_color_wheel_thickness=0x00000001;
    public static final int[] HorizontalListView={
      0x010100e0, 0x01010129, 0x010103a5, 0x7f010049
    };
    public static final int HorizontalListView_android_divider=0x00000001;
    public static final int HorizontalListView_android_fadingEdgeLength=0x00000000;
    public static final int HorizontalListView_android_requiresFadingEdge=0x00000002;
    public static final int HorizontalListView_dividerWidth=0x00000003;
    public static final int[] HorizontalPicker={
      0x01010095, 0x01010098, 0x010100ab, 0x0101021d,
      0x7f01004a, 0x7f01004b, 0x7f01004c
    };
    public static final int HorizontalPicker_android_ellipsize=0x00000002;
    public static final int HorizontalPicker_android_marqueeRepeatLimit=0x00000003;
    public static final int HorizontalPicker_android_textColor=0x00000001;
    public static final int HorizontalPicker_android_textSize=0x00000000;
    public static final int HorizontalPicker_dividerSize=0x00000005;
    public static final int HorizontalPicker_sideItems=0x00000006;
    public static final int HorizontalPicker_values=0x00000004;
    public static final int[] MapAttrs={
      0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
      0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
      0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
      0x7f01000f, 0x7f010010
    };
    public static final int MapAttrs_cameraBearing=0x00000001;
    public static final int MapAttrs_cameraTargetLat=0x00000002;
    public static final int MapAttrs_cameraTargetLng=0x00000003;
    public static final int MapAttrs_cameraTilt=0x00000004;
    public static final int MapAttrs_cameraZoom=0x00000005;
    public static final int MapAttrs_mapType=0x00000000;
    public static final int MapAttrs_uiCompass=0x00000006;
    public static final int MapAttrs_uiRotateGestures=0x00000007;
    public static final int MapAttrs_uiScrollGestures=0x00000008;
    public static final int MapAttrs_uiTiltGestures=0x00000009;
    public static final int MapAttrs_uiZoomControls=0x0000000a;
    public static final int MapAttrs_uiZoomGestures=0x0000000b;
    public static final int MapAttrs_useViewLifecycle=0x0000000c;
    public static final int MapAttrs_zOrderOnTop=0x0000000d;
    /**	RangeSeekBar
     */
    public static final int[] RangeSeekBar={
      0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
      0x7f010024, 0x7f010025
    };
    public static final int RangeSeekBar_left_index=0x00000004;
    public static final int RangeSeekBar_right_index=0x00000005;
    public static final int RangeSeekBar_thumb_color=0x00000001;
    public static final int RangeSeekBar_thumb_normal_radius=0x00000002;
    public static final int RangeSeekBar_thumb_pressed_radius=0x00000003;
    public static final int RangeSeekBar_tick_count=0x00000000;
    /**	Shaped Image View
     */
    public static final int[] ShapedImageView={
      0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048
    };
    public static final int ShapedImageView_round_radius=0x00000001;
    public static final int ShapedImageView_shape_mode=0x00000000;
    public static final int ShapedImageView_stroke_color=0x00000003;
    public static final int ShapedImageView_stroke_width=0x00000002;
    public static final int[] SlidingUpPanelLayout={
      0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034,
      0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038,
      0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c
    };
    public static final int SlidingUpPanelLayout_umanoAnchorPoint=0x00000009;
    public static final int SlidingUpPanelLayout_umanoClipPanel=0x00000008;
    public static final int SlidingUpPanelLayout_umanoDragView=0x00000005;
    public static final int SlidingUpPanelLayout_umanoFadeColor=0x00000003;
    public static final int SlidingUpPanelLayout_umanoFlingVelocity=0x00000004;
    public static final int SlidingUpPanelLayout_umanoInitialState=0x0000000a;
    public static final int SlidingUpPanelLayout_umanoOverlay=0x00000007;
    public static final int SlidingUpPanelLayout_umanoPanelHeight=0x00000000;
    public static final int SlidingUpPanelLayout_umanoParallaxOffset=0x00000002;
    public static final int SlidingUpPanelLayout_umanoScrollInterpolator=0x0000000b;
    public static final int SlidingUpPanelLayout_umanoScrollableView=0x00000006;
    public static final int SlidingUpPanelLayout_umanoShadowHeight=0x00000001;
    public static final int[] StaggeredGridView={
      0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040,
      0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044
    };
    public static final int StaggeredGridView_column_count=0x00000000;
    public static final int StaggeredGridView_column_count_landscape=0x00000002;
    public static final int StaggeredGridView_column_count_portrait=0x00000001;
    public static final int StaggeredGridView_grid_paddingBottom=0x00000007;
    public static final int StaggeredGridView_grid_paddingLeft=0x00000004;
    public static final int StaggeredGridView_grid_paddingRight=0x00000005;
    public static final int StaggeredGridView_grid_paddingTop=0x00000006;
    public static final int StaggeredGridView_item_margin=0x00000003;
    public static final int[] WalletFragmentOptions={
      0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014
    };
    public static final int WalletFragmentOptions_environment=0x00000001;
    public static final int WalletFragmentOptions_fragmentMode=0x00000003;
    public static final int WalletFragmentOptions_fragmentStyle=0x00000002;
    public static final int WalletFragmentOptions_theme=0x00000000;
    public static final int[] WalletFragmentStyle={
      0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018,
      0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c,
      0x7f01001d, 0x7f01001e, 0x7f01001f
    };
    public static final int WalletFragmentStyle_buyButtonAppearance=0x00000003;
    public static final int WalletFragmentStyle_buyButtonHeight=0x00000000;
    public static final int WalletFragmentStyle_buyButtonText=0x00000002;
    public static final int WalletFragmentStyle_buyButtonWidth=0x00000001;
    public static final int WalletFragmentStyle_maskedWalletDetailsBackground=0x00000006;
    public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground=0x00000008;
    public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance=0x00000007;
    public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance=0x00000005;
    public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType=0x0000000a;
    public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor=0x00000009;
    public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance=0x00000004;
  };
}
