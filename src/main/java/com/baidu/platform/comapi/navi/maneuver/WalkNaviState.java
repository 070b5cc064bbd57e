/*
 * Declares a WalkNaviModule subclass that holds one private static int.
 */
package com.baidu.platform.comapi.navi.maneuver;

import com.baidu.platform.comapi.walknavi.WalkNaviModule;

public class WalkNaviState extends WalkNaviModule {

    private static int sState;

}
