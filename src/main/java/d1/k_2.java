package d1;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

/**
 * The bindings' base under the short names that the shrunk build gave androidx.databinding's
 * ViewDataBinding. Each short member passes on to its real counterpart; a binding overrides
 * either the short or the real name, and the other one reaches it.
 */
public abstract class k_2 extends ViewDataBinding {

    protected k_2(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    protected k_2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;

    /** IncludedLayouts. */
    public static class e_2 extends IncludedLayouts {
        public e_2(int bindingCount) {
            super(bindingCount);
        }

        /** setIncludes. */
        public void a(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            setIncludes(index, layouts, indexes, layoutIds);
        }
    }

    /** mapBindings. */
    public static Object[] p(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** mapBindings. */
    public static Object[] mapViews(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** DataBindingUtil.inflate, not attached to a parent. */
    public static <T extends ViewDataBinding> T m(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    /** safeUnbox(Boolean). */
    public static boolean u(Boolean boxed) {
        return safeUnbox(boxed);
    }

    /** safeUnbox(Integer). */
    public static int t(Integer boxed) {
        return safeUnbox(boxed);
    }

    /** executeBindings. */
    public void h() {
    }

    @Override
    protected void executeBindings() {
        h();
    }

    /** hasPendingBindings. */
    public boolean l() {
        return hasPendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        return l();
    }

    /** invalidateAll. */
    public void n() {
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        n();
    }

    /** onFieldChange, with the field id before the object. */
    public boolean q(int localFieldId, int fieldId, Object object) {
        return onFieldChange(localFieldId, fieldId, object);
    }

    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return q(localFieldId, fieldId, object);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /** requestRebind. */
    public void s() {
        requestRebind();
    }

    /** notifyPropertyChanged. */
    public void f(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    /** executeBindingsOn(this): runs this (included) binding's pending bindings itself. */
    public void i() {
        executeBindingsOn(this);
    }

    /**
     * The bindings call this on their included bindings from inside their own pass, where the
     * shrunk build ran executeBindingsOn: the included binding runs its own bindings rather than
     * handing the call back to the parent that is already running.
     */
    @Override
    public void executePendingBindings() {
        executeBindingsOn(this);
    }

    /** setLifecycleOwner. */
    public void v(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        v(lifecycleOwner);
    }

    /** updateRegistration of an Observable. */
    public boolean x(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable);
    }

    /** updateLiveDataRegistration. */
    public boolean w(int localFieldId, LiveData<?> liveData) {
        return updateLiveDataRegistration(localFieldId, liveData);
    }
}
