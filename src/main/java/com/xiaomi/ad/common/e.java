/*
 * Named task whose execute step only calls manager.an(). taskId and reference go to the superclass
 * unchanged.
 */
package com.xiaomi.ad.common;

import com.miui.zeus.utils.c.a;

class e extends a {

    final d manager;

    e(d manager, String taskId, String reference) {
        super(taskId, reference);
        this.manager = manager;
    }

    protected void execute() throws Exception {
        manager.an();
    }

}
