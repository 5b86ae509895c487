package com.torsarel.docformlibrary;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int baseline_assignment_black_24 = 0x7f080090;

    public static final int baseline_language_black_24 = 0x7f0800e5;

    public static final int baseline_photo_camera_white_24 = 0x7f080100;

    public static final int ic_date_range_black_36dp = 0x7f08015c;

    public static final int ic_short_text_black_36dp = 0x7f08016b;

    private drawable() {}
  }

  public static final class id {
    public static final int action_discard = 0x7f0a0044;

    public static final int action_next = 0x7f0a005f;

    public static final int capture_evisa_button = 0x7f0a00b1;

    public static final int content_document_details = 0x7f0a00d7;

    public static final int content_document_photos = 0x7f0a00d8;

    public static final int coordinator = 0x7f0a00dc;

    public static final int document_image_grid_view = 0x7f0a0109;

    public static final int document_image_view = 0x7f0a010a;

    public static final int editTextContent = 0x7f0a011b;

    public static final int field_recycler_view = 0x7f0a0134;

    public static final int filled_exposed_dropdown = 0x7f0a013c;

    public static final int fragment_camera_view = 0x7f0a014a;

    public static final int icon = 0x7f0a0163;

    public static final int instruction_button = 0x7f0a0173;

    public static final int photos_content_container = 0x7f0a023c;

    public static final int progress_bar = 0x7f0a0247;

    public static final int takePhotoButton = 0x7f0a02c6;

    public static final int text_input_layout = 0x7f0a02d7;

    public static final int text_view = 0x7f0a02d9;

    public static final int title_text_view = 0x7f0a02e5;

    private id() {}
  }

  public static final class layout {
    public static final int content_document_details = 0x7f0d0020;

    public static final int content_document_photos = 0x7f0d0021;

    public static final int fragment_document_details = 0x7f0d003a;

    public static final int fragment_document_photos = 0x7f0d003d;

    public static final int item_autocomplete_list = 0x7f0d0050;

    public static final int item_nationality_list = 0x7f0d0053;

    public static final int item_sectioned_heading = 0x7f0d0055;

    public static final int list_item_document_image = 0x7f0d0057;

    public static final int list_item_string = 0x7f0d0058;

    public static final int picker_date = 0x7f0d00a1;

    public static final int picker_nationality = 0x7f0d00a2;

    public static final int picker_string = 0x7f0d00a3;

    private layout() {}
  }

  public static final class menu {
    public static final int menu_activity_new_document = 0x7f0f0002;

    private menu() {}
  }

  public static final class string {
    public static final int DocumentDetails_Share_Code_Invalid = 0x7f140001;

    public static final int adapter_document_fields_not_required = 0x7f14001e;

    private string() {}
  }

  public static final class style {
    public static final int icon_style = 0x7f150492;

    private style() {}
  }
}
