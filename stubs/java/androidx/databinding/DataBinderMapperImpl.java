// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the data binding
// compiler generates: registers the app's mapper (which brings in its dependencies).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.mirilor.android.cn.DataBinderMapperImpl());
    }
}
