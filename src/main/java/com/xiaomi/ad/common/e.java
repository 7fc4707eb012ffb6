package com.xiaomi.ad.common;

import com.miui.zeus.utils.c.a;

class e extends a {

    final d bo;

    e(d manager, String taskId, String reference) {
        super(taskId, reference);
        this.bo = manager;
    }

    protected void execute() throws Exception {
        bo.an();
    }

}
