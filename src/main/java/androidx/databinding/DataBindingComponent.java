package androidx.databinding;

/**
 * The per-app binding component interface (written by the Android Gradle plugin, not shipped in
 * databinding-runtime). The app declares no instance binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
