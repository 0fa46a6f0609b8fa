// Stand-in for Crashlytics BreadcrumbSource: registers the breadcrumb handler.
package jb;

import lb.o_2;

public interface b_2 {
    void d(o_2 o);
}
