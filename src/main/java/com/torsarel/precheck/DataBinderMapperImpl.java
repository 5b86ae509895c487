/*
 * Maps this module's layout resources and binding tags to their generated binding classes, and
 * names binding variable ids. A static table turns each R.layout id into a local number from 1 to
 * 20. getDataBinder switches on that number, checks the root view's tag against the expected
 * "layout/<name>_0" string, and builds the matching binding. getLayoutId goes the other way, from
 * tag string to resource id, through a second map whose keys must equal those tag strings. All
 * state is static tables filled in static initializers, so instances carry nothing and calls need
 * no order.
 */
package com.torsarel.precheck;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.databinding.ContactDetailsContentsBindingImpl;
import com.torsarel.precheck.databinding.ContactDetailsStepFragmentBindingImpl;
import com.torsarel.precheck.databinding.ContentsDocumentBiometricsBindingImpl;
import com.torsarel.precheck.databinding.ContentsVerifyDetailsBindingImpl;
import com.torsarel.precheck.databinding.DocumentCaptureContentsBindingImpl;
import com.torsarel.precheck.databinding.DocumentCaptureFragmentBindingImpl;
import com.torsarel.precheck.databinding.FragmentDocumentBiometricsBindingImpl;
import com.torsarel.precheck.databinding.FragmentIrishPassportCardCaptureBindingImpl;
import com.torsarel.precheck.databinding.FragmentMiscDocumentCaptureBindingImpl;
import com.torsarel.precheck.databinding.FragmentNameChangeCaptureBindingImpl;
import com.torsarel.precheck.databinding.FragmentPassportCaptureBindingImpl;
import com.torsarel.precheck.databinding.FragmentTermDatesCaptureBindingImpl;
import com.torsarel.precheck.databinding.FragmentTermsBindingImpl;
import com.torsarel.precheck.databinding.FragmentVerifyDetailsBindingImpl;
import com.torsarel.precheck.databinding.IntroFragmentBindingImpl;
import com.torsarel.precheck.databinding.ItemDocumentCategoryBindingImpl;
import com.torsarel.precheck.databinding.PortraitCaptureContentsBindingImpl;
import com.torsarel.precheck.databinding.PortraitCaptureStepFragmentBindingImpl;
import com.torsarel.precheck.databinding.ReviewFragmentBindingImpl;
import com.torsarel.precheck.databinding.SplashFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 20 without gaps, and 0 is never assigned: SparseIntArray.get
   * returns 0 for an absent key, and getDataBinder reads that 0 as a layout this mapper does not
   * handle.
   */
  private static final int LAYOUT_CONTACTDETAILSCONTENTS = 1;

  private static final int LAYOUT_CONTACTDETAILSSTEPFRAGMENT = 2;

  private static final int LAYOUT_CONTENTSDOCUMENTBIOMETRICS = 3;

  private static final int LAYOUT_CONTENTSVERIFYDETAILS = 4;

  private static final int LAYOUT_DOCUMENTCAPTURECONTENTS = 5;

  private static final int LAYOUT_DOCUMENTCAPTUREFRAGMENT = 6;

  private static final int LAYOUT_FRAGMENTDOCUMENTBIOMETRICS = 7;

  private static final int LAYOUT_FRAGMENTIRISHPASSPORTCARDCAPTURE = 8;

  private static final int LAYOUT_FRAGMENTMISCDOCUMENTCAPTURE = 9;

  private static final int LAYOUT_FRAGMENTNAMECHANGECAPTURE = 10;

  private static final int LAYOUT_FRAGMENTPASSPORTCAPTURE = 11;

  private static final int LAYOUT_FRAGMENTTERMDATESCAPTURE = 12;

  private static final int LAYOUT_FRAGMENTTERMS = 13;

  private static final int LAYOUT_FRAGMENTVERIFYDETAILS = 14;

  private static final int LAYOUT_INTROFRAGMENT = 15;

  private static final int LAYOUT_ITEMDOCUMENTCATEGORY = 16;

  private static final int LAYOUT_PORTRAITCAPTURECONTENTS = 17;

  private static final int LAYOUT_PORTRAITCAPTURESTEPFRAGMENT = 18;

  private static final int LAYOUT_REVIEWFRAGMENT = 19;

  private static final int LAYOUT_SPLASHFRAGMENT = 20;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above. The capacity of 20
   * matches the puts below. A new layout needs a constant, an entry here, a switch case and a tag
   * entry in InnerLayoutIdLookup; without the entry here it falls through to null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // A repeated resource id in these puts would overwrite the earlier pair and leave that
    // constant unreachable from getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_details_contents, LAYOUT_CONTACTDETAILSCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_details_step_fragment, LAYOUT_CONTACTDETAILSSTEPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_document_biometrics, LAYOUT_CONTENTSDOCUMENTBIOMETRICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_verify_details, LAYOUT_CONTENTSVERIFYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_capture_contents, LAYOUT_DOCUMENTCAPTURECONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_capture_fragment, LAYOUT_DOCUMENTCAPTUREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_biometrics, LAYOUT_FRAGMENTDOCUMENTBIOMETRICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_irish_passport_card_capture, LAYOUT_FRAGMENTIRISHPASSPORTCARDCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_misc_document_capture, LAYOUT_FRAGMENTMISCDOCUMENTCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_name_change_capture, LAYOUT_FRAGMENTNAMECHANGECAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_passport_capture, LAYOUT_FRAGMENTPASSPORTCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_term_dates_capture, LAYOUT_FRAGMENTTERMDATESCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_details, LAYOUT_FRAGMENTVERIFYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intro_fragment, LAYOUT_INTROFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_category, LAYOUT_ITEMDOCUMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.portrait_capture_contents, LAYOUT_PORTRAITCAPTURECONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.portrait_capture_step_fragment, LAYOUT_PORTRAITCAPTURESTEPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_fragment, LAYOUT_REVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_fragment, LAYOUT_SPLASHFRAGMENT);
  }

  /**
   * Example: layoutId R.layout.fragment_terms resolves to 13, so a root tag of
   * "layout/fragment_terms_0" builds a FragmentTermsBindingImpl. Any other tag, such as
   * "layout/fragment_terms_1", throws IllegalArgumentException quoting the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id missing from the table yields 0, so the switch is skipped and the method
    // returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a known layout whose view has no tag fails with
      // RuntimeException rather than the per-layout IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, and the table only holds the numbers 1
      // to 20. So no case falls through and no default is reached.
      switch(localizedLayoutId) {
        case  LAYOUT_CONTACTDETAILSCONTENTS: {
          // equals is called on the literal, so a tag that is not a String just fails the
          // comparison and reaches the throw.
          if("layout/contact_details_contents_0".equals(tag)) {
            return new ContactDetailsContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_details_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTDETAILSSTEPFRAGMENT: {
          if("layout/contact_details_step_fragment_0".equals(tag)) {
            return new ContactDetailsStepFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_details_step_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSDOCUMENTBIOMETRICS: {
          if("layout/contents_document_biometrics_0".equals(tag)) {
            return new ContentsDocumentBiometricsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_document_biometrics is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSVERIFYDETAILS: {
          if("layout/contents_verify_details_0".equals(tag)) {
            return new ContentsVerifyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_verify_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCUMENTCAPTURECONTENTS: {
          if("layout/document_capture_contents_0".equals(tag)) {
            return new DocumentCaptureContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for document_capture_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCUMENTCAPTUREFRAGMENT: {
          if("layout/document_capture_fragment_0".equals(tag)) {
            return new DocumentCaptureFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for document_capture_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTBIOMETRICS: {
          if("layout/fragment_document_biometrics_0".equals(tag)) {
            return new FragmentDocumentBiometricsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_biometrics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIRISHPASSPORTCARDCAPTURE: {
          if("layout/fragment_irish_passport_card_capture_0".equals(tag)) {
            return new FragmentIrishPassportCardCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_irish_passport_card_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMISCDOCUMENTCAPTURE: {
          if("layout/fragment_misc_document_capture_0".equals(tag)) {
            return new FragmentMiscDocumentCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_misc_document_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAMECHANGECAPTURE: {
          if("layout/fragment_name_change_capture_0".equals(tag)) {
            return new FragmentNameChangeCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_name_change_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSPORTCAPTURE: {
          if("layout/fragment_passport_capture_0".equals(tag)) {
            return new FragmentPassportCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_passport_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMDATESCAPTURE: {
          if("layout/fragment_term_dates_capture_0".equals(tag)) {
            return new FragmentTermDatesCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_term_dates_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMS: {
          if("layout/fragment_terms_0".equals(tag)) {
            return new FragmentTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYDETAILS: {
          if("layout/fragment_verify_details_0".equals(tag)) {
            return new FragmentVerifyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_details is invalid. Received: " + tag);
        }
        case  LAYOUT_INTROFRAGMENT: {
          if("layout/intro_fragment_0".equals(tag)) {
            return new IntroFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intro_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCUMENTCATEGORY: {
          if("layout/item_document_category_0".equals(tag)) {
            return new ItemDocumentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_category is invalid. Received: " + tag);
        }
        case  LAYOUT_PORTRAITCAPTURECONTENTS: {
          if("layout/portrait_capture_contents_0".equals(tag)) {
            return new PortraitCaptureContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for portrait_capture_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_PORTRAITCAPTURESTEPFRAGMENT: {
          if("layout/portrait_capture_step_fragment_0".equals(tag)) {
            return new PortraitCaptureStepFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for portrait_capture_step_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REVIEWFRAGMENT: {
          if("layout/review_fragment_0".equals(tag)) {
            return new ReviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for review_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHFRAGMENT: {
          if("layout/splash_fragment_0".equals(tag)) {
            return new SplashFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * For a layout inflated as several root views. A null or empty array returns null at once. For a
   * layout in this module, only a missing tag on the first view throws. No binding is built for
   * any layout here, so every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only index 0 is read; the tags of the other views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the lookup in getDataBinder, from tag string to R.layout id. Null and unknown tags
   * both give 0. For example, "layout/intro_fragment_0" returns R.layout.intro_fragment, while
   * "layout/intro_fragment_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer. The map is therefore
    // built on the first call with a non-null tag, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is needed because unboxing the null that HashMap.get gives for a missing key
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Ids 0 to 10 are mapped in InnerBrLookup, so 4 gives "model". Any other id, such as 11 or -1,
   * gives null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of three new mapper instances on every call, with the list capacity sized to
   * match. Layouts and variables of those modules are resolved by those mappers, not by the tables
   * in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsarel.docformlibrary.DataBinderMapperImpl());
    result.add(new com.torsarel.precheck.liveness.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table, initialized on first access from convertBrIdToString.
   * "viewModel" and "viewmodel" differ only in case and remain separate entries, 8 and 9.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 is "_all". Ids 1 to 10 follow in ascending string order of their names, which puts
      // "viewModel" before "viewmodel" because uppercase sorts first.
      sKeys.put(0, "_all");
      sKeys.put(1, "contactDetailsViewModel");
      sKeys.put(2, "dateOfBirthViewModel");
      sKeys.put(3, "introViewModel");
      sKeys.put(4, "model");
      sKeys.put(5, "nameChangeViewModel");
      sKeys.put(6, "nameViewModel");
      sKeys.put(7, "portraitViewModel");
      sKeys.put(8, "viewModel");
      sKeys.put(9, "viewmodel");
      sKeys.put(10, "workViewModel");
    }
  }

  /**
   * Keys must match, character for character, the tag literals tested in getDataBinder. If one
   * differed, getLayoutId would resolve a tag that the binder then rejects, or would miss one that
   * the binder accepts. There is one entry per layout, 20 in all, mirroring
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each value is the same resource id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. A tag
      // resolved here and passed back as layoutId therefore reaches the case that accepts that
      // same tag.
      sKeys.put("layout/contact_details_contents_0", R.layout.contact_details_contents);
      sKeys.put("layout/contact_details_step_fragment_0", R.layout.contact_details_step_fragment);
      sKeys.put("layout/contents_document_biometrics_0", R.layout.contents_document_biometrics);
      sKeys.put("layout/contents_verify_details_0", R.layout.contents_verify_details);
      sKeys.put("layout/document_capture_contents_0", R.layout.document_capture_contents);
      sKeys.put("layout/document_capture_fragment_0", R.layout.document_capture_fragment);
      sKeys.put("layout/fragment_document_biometrics_0", R.layout.fragment_document_biometrics);
      sKeys.put("layout/fragment_irish_passport_card_capture_0", R.layout.fragment_irish_passport_card_capture);
      sKeys.put("layout/fragment_misc_document_capture_0", R.layout.fragment_misc_document_capture);
      sKeys.put("layout/fragment_name_change_capture_0", R.layout.fragment_name_change_capture);
      sKeys.put("layout/fragment_passport_capture_0", R.layout.fragment_passport_capture);
      sKeys.put("layout/fragment_term_dates_capture_0", R.layout.fragment_term_dates_capture);
      sKeys.put("layout/fragment_terms_0", R.layout.fragment_terms);
      sKeys.put("layout/fragment_verify_details_0", R.layout.fragment_verify_details);
      sKeys.put("layout/intro_fragment_0", R.layout.intro_fragment);
      sKeys.put("layout/item_document_category_0", R.layout.item_document_category);
      sKeys.put("layout/portrait_capture_contents_0", R.layout.portrait_capture_contents);
      sKeys.put("layout/portrait_capture_step_fragment_0", R.layout.portrait_capture_step_fragment);
      sKeys.put("layout/review_fragment_0", R.layout.review_fragment);
      sKeys.put("layout/splash_fragment_0", R.layout.splash_fragment);
    }
  }
}
