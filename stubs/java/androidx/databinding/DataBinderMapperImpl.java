// Stands in for androidx.databinding (the mapper the data binding compiler writes for the app),
// which no registry here serves.
package androidx.databinding;

/** The app's root mapper: the app module's own mapper and, through it, its dependencies. */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obveNix.DataBinderMapperImpl());
    }
}
