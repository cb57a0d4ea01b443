/*
 * Lists, per service, which commands are supported: each CommandSet pairs a serviceId with a list
 * of command ids. Both the outer list and each command list are stored by reference, exactly as
 * passed.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

/**
 * the class of support command request
 */

public class SupportCommandRequest {
    /**
     * Public and null until set, so readers must handle a missing list.
     */
    public List<CommandSet> commandSetList;

    public List<CommandSet> getCommandSetList() {
        return commandSetList;
    }

    public void setCommandSetList(List<CommandSet> commandSetList) {
        this.commandSetList = commandSetList;
    }

    public static class CommandSet {
        private int serviceId;
        private List<Integer> commandList;

        /**
         * The only constructor, so every CommandSet is created with both values. A null
         * commandList is accepted.
         */
        public CommandSet(int serviceId, List<Integer> commandList) {
            this.serviceId = serviceId;
            this.commandList = commandList;
        }

        public List<Integer> getCommandList() {
            return commandList;
        }

        public int getServiceId() {
            return serviceId;
        }

        public void setCommandList(List<Integer> commandList) {
            this.commandList = commandList;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }
    }
}
