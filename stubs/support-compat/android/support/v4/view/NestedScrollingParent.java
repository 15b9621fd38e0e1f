// Stand-in for the support library's NestedScrollingParent (SmartRefreshLayout 2.1.0 names it): the androidx interface.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
