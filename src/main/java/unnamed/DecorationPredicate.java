/*
 * Predicate that accepts nodes whose resources carry the tag "dec"; and, negate and or are
 * supplied by the j$ Predicate$_CC helpers.
 */
package unnamed;

import android.text.TextUtils;

import com.android.customization.model.decorator.IconMarkBean;
import com.lib.request.NodeBean;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class DecorationPredicate implements Predicate {

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // The argument must be a NodeBean whose resources are an IconMarkBean, or the casts throw;
        // a null tag simply fails the TextUtils.equals check.
        IconMarkBean markBean = (IconMarkBean) ((NodeBean) obj).getResources();
        return TextUtils.equals("dec", markBean.tag);
    }
}
