/*
 * Builds lists of PackageRule entries and writes each list with a single RuleWriter.writeRules
 * call, returning that call's boolean result. Every rule uses the calling app's own package name
 * as its caller key. A plain rule carries only the caller key and the target key. A RuleSpec rule
 * also carries the spec's id, type, value, extra and flags, with null as the sixth argument. No
 * state is kept between calls.
 */
package app.allowlist;

import android.content.Context;

import app.rules.RuleWriter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.rules.data.PackageRule;
import app.rules.data.RuleSpec;

/**
 * 包白名单配置
 */
public class PackageAllowlist {

    /**
     * 添加允许的App包名
     *
     * @param packageKey 允许的App包名
     */
    public static boolean allowPackage(Context context, String packageKey) {
        List<PackageRule> allowlist = new ArrayList<>();
        String callerKey = context.getPackageName();
        PackageRule packageRule = new PackageRule(callerKey, packageKey);
        allowlist.add(packageRule);

        return RuleWriter.writeRules(context, allowlist);
    }

    /**
     * A null ruleSpec falls back to the plain two-key rule, so the result is the same as
     * allowPackage for that key.
     */
    public static boolean allowPackageWithRule(Context context, String packageKey, RuleSpec ruleSpec) {
        List<PackageRule> allowlist = new ArrayList<>();
        String callerKey = context.getPackageName();
        PackageRule packageRule;
        if (ruleSpec == null) {
            packageRule = new PackageRule(callerKey, packageKey);
        } else {
            packageRule = new PackageRule(ruleSpec.getRuleId(), callerKey, ruleSpec.getRuleType(), ruleSpec.getRuleValue(), packageKey, null, ruleSpec.getExtra(), ruleSpec.getFlags());
        }
        allowlist.add(packageRule);

        return RuleWriter.writeRules(context, allowlist);
    }

    /**
     * 添加允许的App包名集合
     *
     * @param packageKeys 允许的App包名集合
     */
    @SuppressWarnings("WeakerAccess")
    public static boolean allowPackages(Context context, List<String> packageKeys) {
        List<PackageRule> allowlist = new ArrayList<>();
        String callerKey = context.getPackageName();
        // A null or empty list still reaches writeRules, as an empty rule list. What that returns
        // is up to RuleWriter.
        if (packageKeys != null && packageKeys.size() != 0) {
            for (String packageKey : packageKeys) {
                PackageRule packageRule = new PackageRule(callerKey, packageKey);
                allowlist.add(packageRule);
            }
        }
        return RuleWriter.writeRules(context, allowlist);
    }

    /**
     * 配置规则集合
     */
    public static boolean allowPackageRules(Context context, Map<String, List<RuleSpec>> ruleMap) {
        // Only a null map is rejected here. An empty map still writes an empty list.
        if (ruleMap == null) {
            return false;
        }
        String callerKey = context.getPackageName();
        List<PackageRule> ruleList = new ArrayList<>();
        for (String key : ruleMap.keySet()) {
            List<RuleSpec> packageRules = ruleMap.get(key);
            // A key mapped to null still gets a plain rule, while a key mapped to an empty list
            // adds nothing. For example, {a: null, b: [s1, s2]} gives three rules: a plain one for
            // a, and one each for s1 and s2 under b.
            if (packageRules != null) {
                for (RuleSpec rule : packageRules) {
                    PackageRule packageRule = new PackageRule(rule.getRuleId(), callerKey, rule.getRuleType(), rule.getRuleValue(), key, null, rule.getExtra(), rule.getFlags());
                    ruleList.add(packageRule);
                }
            } else {
                PackageRule packageRule = new PackageRule(callerKey, key);
                ruleList.add(packageRule);
            }
        }
        return RuleWriter.writeRules(context, ruleList);
    }
}
