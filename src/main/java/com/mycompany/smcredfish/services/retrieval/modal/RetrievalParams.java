package com.mycompany.smcredfish.services.retrieval.modal;

import com.mycompany.smcredfish.enume.VCenterPrivileges;

import java.util.Set;

/**
 * What a retrieval reads: the ESXi host, whose saved login it uses, its BMC's address, and the
 * privileges the user holds.
 */
public class RetrievalParams {
    private String host;
    private String bmcIp;
    private Set<VCenterPrivileges> privileges;

    public RetrievalParams(String host, String bmcIp, Set<VCenterPrivileges> privileges) {
        this.host = host;
        this.bmcIp = bmcIp;
        this.privileges = privileges;
    }

    public String getHost() {
        return host;
    }

    public String getBmcIp() {
        return bmcIp;
    }

    public Boolean hasPrivilege(VCenterPrivileges privilege) {
        return privileges.contains(privilege);
    }
}
