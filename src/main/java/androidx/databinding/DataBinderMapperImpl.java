package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates. databinding-runtime does not ship it (the
 * Android Gradle plugin writes it per app): it merges the app module's mapper, which collects the
 * library modules' mappers in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torsarel.precheck.DataBinderMapperImpl());
  }
}
