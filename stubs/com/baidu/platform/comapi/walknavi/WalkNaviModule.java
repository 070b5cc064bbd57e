// Stand-in for Baidu walk navigation's module base class (not served; navigation is not rebuilt).
package com.baidu.platform.comapi.walknavi;

public abstract class WalkNaviModule {
}
