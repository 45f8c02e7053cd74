// Stand-in for the BF aggregate SDK.
package com.bfwl.sdk_juhe.bean;

public class PayParam {
    public String cp_order;
    public String roleId;
    public String roleName;
    public String roleLevel;
    public String money;
    public String serverid;
    public String servername;
    public String productName;
    public String productDesc;
    public String attach;
}
