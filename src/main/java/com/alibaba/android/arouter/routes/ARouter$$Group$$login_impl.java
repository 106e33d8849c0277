/*
 * Fills a caller-supplied map with the two activity routes of group "login_impl", keyed by path;
 * each descriptor repeats its key as its path and carries the group name that the root table links
 * to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.seltatra.login.impl.activity.LoginActivity;
import com.seltatra.login.impl.activity.WebViewActivity;

import java.util.Map;

public class ARouter$$Group$$login_impl implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login_impl/login/home", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login_impl/login/home", "login_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/login_impl/login/wb", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/login_impl/login/wb", "login_impl", null, -1, Integer.MIN_VALUE));
  }
}
