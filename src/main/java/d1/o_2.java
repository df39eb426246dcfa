package d1;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import kotlinx.coroutines.flow.Flow;

/** ViewDataBindingKtx under the short name: {@code a} registers a flow in a binding's slot. */
public class o_2 {

    public static boolean a(ViewDataBinding binding, int localFieldId, Flow<?> flow) {
        return ViewDataBindingKtx.updateStateFlowRegistration(binding, localFieldId, flow);
    }

    public static boolean updateStateFlowRegistration(ViewDataBinding binding, int localFieldId, Flow<?> flow) {
        return a(binding, localFieldId, flow);
    }

    public static boolean updateFlowRegistration(ViewDataBinding binding, int localFieldId, Flow<?> flow) {
        return a(binding, localFieldId, flow);
    }

    public static boolean observe(ViewDataBinding binding, int localFieldId, Flow<?> flow) {
        return a(binding, localFieldId, flow);
    }
}
