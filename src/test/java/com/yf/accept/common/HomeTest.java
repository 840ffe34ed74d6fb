package com.yf.accept.common;

import static org.junit.Assert.assertEquals;

import com.yf.accept.AppTest;
import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.material.home.AcceptanceHomeActivity;

import org.junit.Test;

public class HomeTest extends AppTest {

    @Test
    public void tileOpensItsPartForAMatchingRole() throws Exception {
        openPart("worker", "材料验收", AcceptanceHomeActivity.class);
        assertEquals("worker", LocalDataUtil.getCurrentRole());
    }
}
