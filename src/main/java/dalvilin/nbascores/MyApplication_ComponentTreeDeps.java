/*
 * Declares an empty final class with no members of its own.
 */
package dalvilin.nbascores;

public final class MyApplication_ComponentTreeDeps {
}
