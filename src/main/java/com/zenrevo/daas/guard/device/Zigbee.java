package com.zenrevo.daas.guard.device;

import java.util.List;

/**
 * The condition of the remote-control bind list query: the node ids of the remote and the device
 * id, sent as JSON.
 */
public class Zigbee {
    private List<String> nodeIds;
    private String did;

    public Zigbee(List<String> nodeIds, String did) {
        this.nodeIds = nodeIds;
        this.did = did;
    }

    public List<String> getNodeIds() {
        return nodeIds;
    }

    public String getDid() {
        return did;
    }
}
