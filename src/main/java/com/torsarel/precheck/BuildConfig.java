package com.torsarel.precheck;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.torsarel.precheck.rightcheck";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "rightcheckProduction";

  public static final int VERSION_CODE = 89;

  public static final String VERSION_NAME = "2.6.7";

  public static final String biometricHelpUrl = "https://support.example/space/CAS/2865889308/How+to+Read+Data+-+Biometrics+Capture";

  public static final Boolean themedLogos = true;

  public static final String policyUrl = "https://site.example/privacy.html";

  public static final String supportUrl = "https://support.example";

  public static final String providerIdWithSuffix = "com.torsarel.precheck.rightcheck";

  public static final String RESOURCE_SERVER_URL = "https://resource.example/";

  public static final boolean flagSecureEnabled = false;

  public static final boolean rootedDeviceAllowed = false;

  public static final String FLAVOR_brand = "rightcheck";

  public static final String FLAVOR_stage = "production";
}
