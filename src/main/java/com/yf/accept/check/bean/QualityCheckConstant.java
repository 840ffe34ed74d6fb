/*
 * Holds quality-inspection role and order type strings plus static predicates that test a role, or
 * a role and module pair, against fixed lists. All matches are exact and case-sensitive.
 * isCheckModuleRole expects the full prefixed role, such as "qc_project", not the stripped form
 * that QualityCheckApiImpl sends.
 */
package com.yf.accept.check.bean;

import java.util.Arrays;
import java.util.List;

public class QualityCheckConstant {
    //角色前缀
    public static final String USER_ROLE_PREFIX = "qc_";
    // 服务顾问
    public static final String USER_ROLE_SERVER = "qc_consult";
    // 项目
    public static final String USER_ROLE_PROJECT = "qc_project";
    // 领导
    public static final String USER_ROLE_LEADER = "qc_leade";
    //待整改
    public static final String TYPE_BACK = "back";
    //待审核
    public static final String TYPE_UNCHECK = "audit";

    /**
     * Lists are fixed-size and private, so the predicates below are their only readers.
     */
    private static final List<String> CHECK_ROLE = Arrays.asList(USER_ROLE_SERVER, USER_ROLE_PROJECT, USER_ROLE_LEADER);
    private static final List<String> BASE_ROLE = Arrays.asList("worker", "oversee", "acceptor");
    private static final List<String> BASE_MODULE = Arrays.asList("材料验收", "工序移交", "实测实量", "质量安全");


    /**
     * 判断当前角色是否为质量巡检角色
     */
    public static boolean isCheckModuleRole(String role) {
        return CHECK_ROLE.contains(role);
    }

    /**
     * 判断当前角色和模块是否有基建的权限
     */
    public static boolean isBaseModuleRole(String role, String module) {
        // Both must match: role "worker" with module "材料验收" is true, but "worker" with any module
        // outside BASE_MODULE is false.
        return BASE_MODULE.contains(module) && BASE_ROLE.contains(role);
    }

    /**
     * 判断当前角色和模块是否为工程师
     */
    public static boolean isEngineerRole(String role, String module) {
        // Only this exact module and role pair qualifies; "engineer" in any other module is false.
        return "材料验收".equals(module) && "engineer".equals(role);
    }

    /**
     * 判断当前角色和模块是否为组长
     */
    public static boolean isGroupLeader(String role, String module) {
        return "质量安全".equals(module) && "group-leader".equals(role);
    }

    /**
     * 根据状态获取状态码
     */
    public static String getStateCode(int state) {
        // Maps 1 to 4 onto status codes. Any other value, including 0 or a negative, gives an
        // empty string.
        switch (state) {
            case 1:
                return "handle";
            case 2:
                return "under";
            case 3:
                return "verify";
            case 4:
                return "complete";
            default:
                return "";
        }
    }
}
