// Stand-in for zibin Luban's filter (not served): false leaves the file as it is.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
