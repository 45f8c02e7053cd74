// Stand-in for the Jiuwan plug-in host.
package com.jiuwan.sdk.callback;

public interface RealNameCallBack {
}
