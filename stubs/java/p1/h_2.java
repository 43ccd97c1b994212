// Stand-in for a library interface that PluginHandler implements; no call goes through it here.
package p1;

public interface h_2 {
}
