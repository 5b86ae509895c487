package com.torsarel.precheck.liveness.library;

public final class R {
  private R() {}

  public static final class color {
    public static final int black=0x7f060022;

    public static final int black_bg=0x7f060023;

    public static final int brandPrimary=0x7f060025;

    public static final int brandPrimaryVariant=0x7f060026;

    public static final int grey_200=0x7f060071;

    public static final int grey_400=0x7f060072;

    public static final int grey_66=0x7f060073;

    public static final int purple_200=0x7f060310;

    public static final int purple_500=0x7f060311;

    public static final int purple_700=0x7f060312;

    public static final int success=0x7f06031a;

    public static final int teal_200=0x7f060321;

    public static final int teal_700=0x7f060322;

    public static final int warning=0x7f060328;

    public static final int white=0x7f060329;

    private color() {}
  }

  public static final class drawable {
    public static final int instruction_background=0x7f08016d;

    private drawable() {}
  }

  public static final class id {
    public static final int action_button=0x7f0a003f;

    public static final int capture_preview=0x7f0a00b2;

    public static final int error_text_view=0x7f0a012c;

    public static final int instructionContainer=0x7f0a0172;

    public static final int instruction_text_view=0x7f0a0174;

    public static final int layer=0x7f0a0183;

    public static final int progress=0x7f0a0246;

    public static final int refresh=0x7f0a0251;

    public static final int root=0x7f0a025d;

    public static final int take_picture=0x7f0a02c8;

    public static final int three_words=0x7f0a02e0;

    public static final int viewFinder=0x7f0a02fa;

    private id() {}
  }

  public static final class layout {
    public static final int assisted_capture_fragment=0x7f0d001d;

    public static final int liveness_fragment=0x7f0d005a;

    private layout() {}
  }

  public static final class string {
    public static final int assisted_capture_instruction=0x7f140036;

    public static final int center_face=0x7f140082;

    public static final int close_eye_left=0x7f140093;

    public static final int close_eye_right=0x7f140094;

    public static final int empty_string=0x7f140112;

    public static final int incorrect_spoken_words=0x7f140168;

    public static final int liveness_passed_capturing=0x7f140196;

    public static final int liveness_skipped_capturing=0x7f140198;

    public static final int look_down=0x7f14019c;

    public static final int look_left=0x7f14019d;

    public static final int look_right=0x7f14019e;

    public static final int look_up=0x7f14019f;

    public static final int multiple_faces=0x7f14025a;

    public static final int network_error=0x7f140273;

    public static final int network_error_body=0x7f140274;

    public static final int no_faces=0x7f140285;

    public static final int no_liveness=0x7f140287;

    public static final int ok=0x7f14029c;

    public static final int refresh_icon=0x7f1402d9;

    public static final int restart_liveness=0x7f1402da;

    public static final int retry_button=0x7f1402dd;

    public static final int retry_liveness_check=0x7f1402de;

    public static final int retry_message=0x7f1402df;

    public static final int say_words=0x7f1402fb;

    public static final int share=0x7f140305;

    public static final int skip_liveness_check=0x7f140313;

    public static final int skip_message=0x7f140314;

    public static final int smile=0x7f140317;

    public static final int start_liveness=0x7f140322;

    public static final int take_photo=0x7f14033b;

    private string() {}
  }

  public static final class style {
    public static final int Theme_Precheck=0x7f1502a6;

    private style() {}
  }
}
