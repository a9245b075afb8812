// Replacement for the package-name guard library (not served by the reachable registries): keeps one name.
package app.integrity.check.core;

public class PackageNameGuard {
    private String name;

    public void put(String name) {
        this.name = name;
    }

    /** The name that was put, or the fallback when none was. */
    public String get(String fallback) {
        return name != null ? name : fallback;
    }
}
