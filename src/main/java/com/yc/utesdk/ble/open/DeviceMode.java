package com.yc.utesdk.ble.open;

import com.yc.nadalsdk.command.FunctionListCommand;
import com.yc.utesdk.utils.open.SPUtil;

/* What the connected watch can do, asked by a group of its function list and a bit in it */
public class DeviceMode {
    /* group 8, bit 32: the watch sorts sleep precisely */
    public static boolean isHasFunction_8(int bit) {
        return bit == 32 && SPUtil.getInstance().getFunctionList().contains(FunctionListCommand.PRECISE_SLEEP);
    }
}
