/*
 * Data binding mapper for this module that declares no layouts of its own. Each lookup returns
 * null or 0, and collectDependencies supplies the base adapters mapper as the only other mapper to
 * consult.
 */
package com.zenberel.delivery.client;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray emptyKeys = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Mapper of the base adapters library
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Returns null for any layout id, so no binding is produced by this mapper itself.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for any tag, meaning no layout of this module matches it.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id, as this mapper defines no binding ids.
        return null;
    }
}
