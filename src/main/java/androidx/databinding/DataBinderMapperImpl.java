package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by name. It hands every lookup on to the app's own mapper
 * (which also brings in the base adapters' mapper through collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    /**
     * Only the app's mapper is added, so every layout lookup is resolved through it.
     */
    public DataBinderMapperImpl() {
        addMapper(new com.talvirel.methodisthymnbook.DataBinderMapperImpl());
    }
}
