/*
 * Declares one void method taking the MyApplication instance; SingletonC below implements it.
 */
package dalvilin.nbascores;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
