/*
 * Data-binding mapper whose only contribution is a list holding one library mapper, the
 * base-adapters one. A new list is built on every call.
 */
package com.lorrafen.block.puzzle.games;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataBinderMapperBase;

public class DataBinderMapperImpl extends DataBinderMapperBase {
    static {
        SparseIntArray mLayoutIds = new SparseIntArray(0);
    }

    @Override
    public final List getLibraryMappers() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
