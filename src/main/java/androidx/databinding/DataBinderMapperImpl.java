package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name; an Android build generates it to join the
 * app's own mapper, which here is written in the project.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Registers the app's own mapper, so its bindings resolve through this merged one.
        addMapper(new it.belrolix.base.DataBinderMapperImpl());
    }
}
