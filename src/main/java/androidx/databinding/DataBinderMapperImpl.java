package androidx.databinding;

/**
 * The app's data binder mapper, as a data binding build generates it: it registers the app's
 * layout mapper, and through it the mappers that it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new app.databinding.mapper.LayoutBinderMapper());
    }
}
