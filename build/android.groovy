// The Android steps of the Maven build, run by gmavenplus in generate-sources:
// AARs on the class path, library resources made readable for Debian's aapt, the framework stub for
// newer framework resources, aapt package, R classes, the manifest merge, Robolectric's test config,
// and the source root of the files that are not on build/excluded-sources.txt.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def base = project.basedir
def target = new File(project.build.directory)
def gen = new File(target, 'generated-sources/r')
def frameworkRes = new File(project.properties['framework.res'])
def RES_VERSION = '2' // raise when the rewriting below changes
def APP_PACKAGES = ['dalvilin.sports', 'dalvilin.sportslib', 'dalvilin.sportsdata', 'dalvilin.fanwars']

def run = { List cmd, File logFile = null ->
    def pb = new ProcessBuilder(cmd.collect { it.toString() })
    pb.redirectErrorStream(true)
    if (logFile) pb.redirectOutput(logFile)
    def p = pb.start()
    def out = logFile ? '' : p.inputStream.text
    int rc = p.waitFor()
    if (rc != 0) {
        if (logFile) logFile.eachLine { if (it =~ /(?i)error/) log.error(it) }
        throw new RuntimeException("failed ($rc): ${cmd.join(' ')}\n$out")
    }
    out
}
def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def f = new File(dir, e.name)
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            f.withOutputStream { o -> o << z.getInputStream(e) }
        }
    }
}

// ---- 1. AARs: unpack once, put classes.jar (and libs/*.jar) on the class path ----
def jarHandler = { String type ->
    def h = new DefaultArtifactHandler(type)
    h.extension = 'jar'
    h.addedToClasspath = true
    h.language = 'java'
    h
}
def aars = []
def extra = []
project.artifacts.each { a ->
    if (a.type != 'aar') return
    def dir = new File(target, "aars/${a.groupId}__${a.artifactId}__${a.version}")
    def stamp = new File(dir, '.stamp')
    if (!stamp.exists()) {
        dir.deleteDir(); dir.mkdirs()
        def src = a.file
        if (a.artifactId == 'caldroid') {
            // Caldroid predates AndroidX: jetify it with the served jetifier.
            def jetified = new File(target, "aars/caldroid-jetified.aar")
            def companion = com.android.tools.build.jetifier.processor.Processor.getField('Companion').get(null)
            def processor = companion.createProcessor3(
                    com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig(),
                    false, false, true, false, false, (String) null)
            processor.transform2([new com.android.tools.build.jetifier.processor.FileMapping(src, jetified)] as Set, true, false)
            src = jetified
        }
        unzip(src, dir)
        def cj = new File(dir, 'classes.jar')
        if (!cj.exists()) new ZipOutputStream(new FileOutputStream(cj)).close()
        stamp.text = 'ok'
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = jarHandler('aar')
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { lib ->
        def ea = new DefaultArtifact(a.groupId, a.artifactId + '-libs-' + lib.name.replace('.jar', ''), a.version, a.scope, 'jar', null, jarHandler('jar'))
        ea.file = lib
        extra << ea
    }
    aars << [artifact: a, dir: dir]
}
if (extra) {
    def all = new LinkedHashSet(project.artifacts)
    all.addAll(extra)
    project.artifacts = all
}

// ---- 2. Library resources rewritten for aapt 1 ----
def fixValues = { String text, Map macros ->
    text = text.replaceAll(/(?s)<macro\b[^>]*?\/>|<macro\b.*?<\/macro>/, '')
    text = text.replaceAll(/<id\s+name=/, '<item type="id" name=')
    text = text.replaceAll(/(?s)<overlayable\b.*?<\/overlayable>/, '')
    text = text.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%)\s*<\/dimen>/, '<item type="dimen" name="$1" format="fraction">$2</item>')
    text = text.replaceAll(/<attr\b[^>]*>/) { String tag -> tag.contains('name="android:') ? tag.replaceAll(/\s+format="[^"]*"/, '') : tag }
    text
}
def inlineMacros = { String text, Map macros ->
    macros.isEmpty() ? text : text.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all }
}
def stripTools = { String text -> text.replaceAll(/\s+tools:[A-Za-z0-9_]+="[^"]*"/, '') }
def aaptCounter = 0
def extractAaptAttrs
extractAaptAttrs = { String text, File resDir, String baseName ->
    // <aapt:attr name="android:x"> INNER </aapt:attr> becomes a file of its own and a reference.
    def m = text =~ /(?s)<aapt:attr\s+name="([^"]+)"\s*>\s*(<(\w+)\b.*?)<\/aapt:attr>/
    while (m.find()) {
        // innermost first: skip a match whose inner part holds another aapt:attr
        def inner = m.group(2)
        if (inner.contains('<aapt:attr')) {
            def sub = extractAaptAttrs(inner, resDir, baseName)
            text = text.replace(inner, sub)
            m = text =~ /(?s)<aapt:attr\s+name="([^"]+)"\s*>\s*(<(\w+)\b.*?)<\/aapt:attr>/
            continue
        }
        def attr = m.group(1); def root = m.group(3)
        def type = root in ['objectAnimator', 'animator', 'set', 'propertyValuesHolder'] ? 'animator' :
                root == 'pathInterpolator' ? 'interpolator' : root == 'gradient' ? 'color' : 'drawable'
        def name = "${baseName}__aapt_${aaptCounter++}"
        def f = new File(resDir, "$type/${name}.xml")
        f.parentFile.mkdirs()
        def ns = inner.contains('xmlns:android') ? inner : inner.replaceFirst(/<$root\b/, "<$root xmlns:android=\"http://schemas.android.com/apk/res/android\" xmlns:app=\"http://schemas.android.com/apk/res-auto\"")
        f.text = '<?xml version="1.0" encoding="utf-8"?>\n' + ns
        def whole = m.group(0)
        def idx = text.indexOf(whole)
        def before = text.substring(0, idx)
        def tagStart = before.lastIndexOf('<')
        while (tagStart >= 0 && (before.startsWith('</', tagStart) || before.startsWith('<!--', tagStart))) tagStart = before.lastIndexOf('<', tagStart - 1)
        def tagEnd = before.indexOf('>', tagStart)
        def open = before.substring(tagStart, tagEnd)
        def newOpen = open + " $attr=\"@$type/$name\""
        text = before.substring(0, tagStart) + newOpen + before.substring(tagEnd) + text.substring(idx + whole.length())
        m = text =~ /(?s)<aapt:attr\s+name="([^"]+)"\s*>\s*(<(\w+)\b.*?)<\/aapt:attr>/
    }
    text
}
def resDirs = []
aars.each { e ->
    def res = new File(e.dir, 'res')
    if (!res.exists() || !res.list()) return
    def out = new File(target, "aarres/${e.dir.name}")
    def stamp = new File(out, '.stamp')
    if (!stamp.exists() || stamp.text != RES_VERSION) {
        out.deleteDir(); out.mkdirs()
        def macros = [:]
        res.eachFileRecurse { f ->
            if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
                (f.text =~ /<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { all, n, v -> macros[n] = v.trim() }
            }
        }
        res.eachFileRecurse { f ->
            if (f.directory) return
            def rel = res.toPath().relativize(f.toPath()).toString()
            def o = new File(out, rel)
            o.parentFile.mkdirs()
            if (!f.name.endsWith('.xml')) { o.bytes = f.bytes; return }
            def t = inlineMacros(f.text, macros)
            if (f.parentFile.name.startsWith('values')) {
                t = fixValues(t, macros)
            } else {
                t = t.replace('"@id/', '"@+id/')
                aaptCounter = 0
                t = extractAaptAttrs(t, out, f.name.replace('.xml', ''))
            }
            o.text = stripTools(t)
        }
        stamp.text = RES_VERSION
    }
    resDirs << out
}

// ---- 3. Framework resources newer than API 29: a stub package "android" with their real ids ----
def stubApk = new File(target, 'android-stub/android-stub.apk')
if (!stubApk.exists()) {
    def androidAll = project.artifacts.find { it.artifactId == 'android-all' }.file
    def cl = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
    def dump = run(['aapt', 'dump', 'resources', frameworkRes])
    def have = [] as Set
    (dump =~ /spec resource 0x[0-9a-f]+ android:\^?(\w+?)(?:-private)?\/(\S+):/).each { all, t, n -> have << "$t/$n" }
    def publics = new StringBuilder(), defs = new StringBuilder()
    ['attr', 'id', 'style', 'string', 'dimen', 'color', 'array', 'drawable', 'integer', 'bool', 'fraction'].each { t ->
        def c
        try { c = cl.loadClass("android.R\$$t") } catch (ignored) { return }
        def typeByte = c.fields.collect { (it.getInt(null) >> 16) & 0xff }.countBy { it }.max { it.value }?.key
        c.fields.each { f ->
            if (((f.getInt(null) >> 16) & 0xff) != typeByte) return
            def n = t == 'style' ? f.name.replace('_', '.') : f.name
            if (have.contains("$t/$n") || have.contains("$t/${f.name}")) return
            def id = String.format('0x%08x', f.getInt(null))
            publics << "  <public type=\"$t\" name=\"$n\" id=\"$id\"/>\n"
            switch (t) {
                case 'attr': defs << "  <attr name=\"$n\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n"; break
                case 'id': defs << "  <item type=\"id\" name=\"$n\"/>\n"; break
                case 'style': defs << "  <style name=\"$n\" parent=\"\"/>\n"; break
                case 'string': defs << "  <string name=\"$n\">$n</string>\n"; break
                case 'dimen': defs << "  <dimen name=\"$n\">0dp</dimen>\n"; break
                case 'color': defs << "  <color name=\"$n\">#ff808080</color>\n"; break
                case 'array': defs << "  <array name=\"$n\"/>\n"; break
                case 'drawable': defs << "  <drawable name=\"$n\">#00000000</drawable>\n"; break
                case 'integer': defs << "  <integer name=\"$n\">0</integer>\n"; break
                case 'bool': defs << "  <bool name=\"$n\">false</bool>\n"; break
                case 'fraction': defs << "  <item type=\"fraction\" name=\"$n\">0%</item>\n"; break
            }
        }
    }
    def sd = new File(target, 'android-stub')
    new File(sd, 'res/values').mkdirs()
    new File(sd, 'res/values/public.xml').text = "<resources>\n$publics</resources>\n"
    new File(sd, 'res/values/defs.xml').text = "<resources>\n$defs</resources>\n"
    new File(sd, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    run(['aapt', 'package', '-f', '-x', '-M', new File(sd, 'AndroidManifest.xml'), '-S', new File(sd, 'res'), '-I', frameworkRes, '-F', stubApk])
}

// ---- 4. Manifest merge: the libraries' components and permissions into the app manifest ----
def appId = 'dalvilin.nbascores'
def merged = new File(target, 'merged/AndroidManifest.xml')
merged.parentFile.mkdirs()
def manifestText = new File(base, 'src/main/AndroidManifest.xml').text
def permParts = new StringBuilder()
def libParts = new LinkedHashMap()
def seen = [] as Set
(manifestText =~ /android:name="([^"]+)"/).each { all, n -> seen << n }
def removed = [] as Set
(manifestText =~ /(?s)<(\w[\w-]*)\s[^>]*?android:name="([^"]+)"[^>]*?tools:node="remove"/).each { all, t, n -> removed << n }
aars.each { e ->
    def mf = new File(e.dir, 'AndroidManifest.xml')
    if (!mf.exists()) return
    def t = mf.text.replace('${applicationId}', appId)
    t = t.replaceAll(/(?s)<!--.*?-->/, '')
    (t =~ /(?s)<uses-permission\b[^>]*?\/>/).each { p ->
        def n = (p =~ /android:name="([^"]+)"/)[0][1]
        if (!seen.contains(n) && !removed.contains(n)) { seen << n; permParts << '    ' << stripTools(p) << '\n' }
    }
    def app = (t =~ /(?s)<application\b[^>]*?(?:\/>|>(.*?)<\/application>)/)
    if (!app.find() || !app.group(1)) return
    (app.group(1) =~ /(?s)<(activity|activity-alias|service|provider|receiver|meta-data)\b(?:[^>]*?\/>|.*?<\/\1>)/).each { all, tag ->
        def nm = (all =~ /android:name="([^"]+)"/)
        if (!nm.find()) return
        def n = nm.group(1)
        if (removed.contains(n) || all.contains('tools:node="remove"')) return
        if (libParts.containsKey(n)) {
            // A component that several libraries declare (Firebase's ComponentDiscoveryService)
            // gets the meta-data of all of them.
            def prev = libParts[n]
            (all =~ /(?s)<meta-data\b[^>]*?\/>/).each { md ->
                def mn = (md =~ /android:name="([^"]+)"/)
                if (mn.find() && !prev.contains('"' + mn.group(1) + '"') && prev =~ /<\/\w[\w-]*>\s*$/) {
                    prev = prev.replaceFirst(/(<\/\w[\w-]*>\s*)$/, java.util.regex.Matcher.quoteReplacement(stripTools(md)) + '\n        $1')
                }
            }
            libParts[n] = prev
            return
        }
        if (seen.contains(n)) return
        seen << n
        libParts[n] = stripTools(all)
    }
}
def appParts = new StringBuilder()
libParts.values().each { appParts << '        ' << it << '\n' }
def mergedText = manifestText.replaceAll(/(?s)\s*<[\w-]+\s[^>]*tools:node="remove"[^>]*\/>/, '')
mergedText = stripTools(mergedText).replaceFirst(/<application\b/, permParts.toString().replace('\\', '\\\\').replace('$', '\\$') + '    <application')
mergedText = mergedText.replaceFirst(/<\/application>/, appParts.toString().replace('\\', '\\\\').replace('$', '\\$') + '    </application>')
merged.text = mergedText

// ---- 5. aapt package: the app's res with the libraries' res, R for the app packages ----
def apk = new File(target, 'resources/resources.ap_')
def rtxt = new File(target, 'resources/R.txt')
apk.parentFile.mkdirs()
gen.deleteDir(); gen.mkdirs()
def appRes = new File(base, 'src/main/res')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', merged]
// aapt 1 knows no navigation resources: the graphs of src/main/res/navigation compile as xml
// resources, and each app R gets a `navigation` class with their ids (see below).
def navDir = new File(base, 'src/main/res/navigation')
def navNames = navDir.exists() ? navDir.listFiles().findAll { it.name.endsWith('.xml') }*.name*.replace('.xml', '').sort() : []
if (navNames) {
    def navRes = new File(target, 'nav-res/xml')
    navRes.parentFile.deleteDir(); navRes.mkdirs()
    navDir.listFiles().each { f -> new File(navRes, f.name).text = f.text.replace('"@id/', '"@+id/') }
    def linked = new File(target, 'app-res')
    // Links left by an older build are removed first, so that deleteDir does not follow them into
    // src/main/res.
    linked.listFiles()?.each { if (java.nio.file.Files.isSymbolicLink(it.toPath())) java.nio.file.Files.delete(it.toPath()) }
    linked.deleteDir(); linked.mkdirs()
    // Copies, not symbolic links: aapt 1 skips linked folders, which would drop the app's resources.
    appRes.listFiles().findAll { it.name != 'navigation' }.each { d ->
        def to = new File(linked, d.name); to.mkdirs()
        d.listFiles().each { f -> java.nio.file.Files.copy(f.toPath(), new File(to, f.name).toPath()) }
    }
    cmd += ['-S', linked, '-S', navRes.parentFile]
} else {
    cmd += ['-S', appRes]
}
resDirs.each { cmd += ['-S', it] }
cmd += ['-I', frameworkRes, '-I', stubApk]
def assets = new File(base, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets]
cmd += ['-F', apk, '-J', gen, '--output-text-symbols', rtxt.parentFile, '--extra-packages', APP_PACKAGES.join(':')]
log.info('aapt package: ' + resDirs.size() + ' library res folders')
run(cmd, new File(target, 'resources/aapt.log'))
if (navNames) {
    def ids = [:]
    rtxt.eachLine { l -> def m = l =~ /^int xml (\w+) (\S+)$/; if (m && m[0][1] in navNames) ids[m[0][1]] = m[0][2] }
    def navClass = '  public static final class navigation {\n' + navNames.collect { "    public static final int $it = ${ids[it]};\n" }.join('') + '  }\n'
    ([appId] + APP_PACKAGES).each { pkg ->
        def rf = new File(gen, pkg.replace('.', '/') + '/R.java')
        def t = rf.text
        rf.text = t.substring(0, t.lastIndexOf('}')) + navClass + '}\n'
    }
}
log.info('R classes for ' + appId + ', ' + APP_PACKAGES.join(', '))

// ---- 6. R classes of the library packages, from their R.txt, with the app's ids ----
def values = [:]
rtxt.eachLine { l ->
    def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m) values["${m[0][2]}/${m[0][3]}"] = [m[0][1], m[0][4]]
}
def byPackage = [:].withDefault { [] as LinkedHashSet }
aars.each { e ->
    def r = new File(e.dir, 'R.txt'); def mf = new File(e.dir, 'AndroidManifest.xml')
    if (!r.exists() || !mf.exists() || r.length() == 0) return
    def pkg = (mf.text =~ /package="([^"]+)"/)[0][1]
    if (pkg in APP_PACKAGES || pkg == appId) return
    r.eachLine { l -> def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) / ; if (m) byPackage[pkg] << "${m[0][1]} ${m[0][2]} ${m[0][3]}" }
}
byPackage.each { pkg, entries ->
    def types = [:].withDefault { [] }
    entries.each { e -> def (k, t, n) = e.split(' '); types[t] << [k, n] }
    def sb = new StringBuilder("package $pkg;\n\npublic final class R {\n")
    types.each { t, list ->
        sb << "  public static final class $t {\n"
        list.unique().each { k, n ->
            def v = values["$t/$n"]
            def val = v ? v[1] : (k == 'int[]' ? '{ }' : '0')
            if (k == 'int[]') val = 'new int[] ' + val
            sb << "    public static ${k == 'int[]' ? 'final int[]' : 'final int'} $n = $val;\n"
        }
        sb << '  }\n'
    }
    sb << '}\n'
    def f = new File(gen, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = sb.toString()
}
log.info("library R classes: ${byPackage.size()} packages")

// ---- 7. Robolectric's binary resources ----
def testRes = new File(target, 'generated-test-resources')
def tc = new File(testRes, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
tc.text = "android_merged_manifest=${merged.absolutePath}\nandroid_resource_apk=${apk.absolutePath}\nandroid_custom_package=${appId}\n"
def tr = new org.apache.maven.model.Resource()
tr.directory = testRes.absolutePath
project.addTestResource(tr)

// ---- 8. The sources in the build: every file of src/main/java not on the list ----
def excluded = new File(base, 'build/excluded-sources.txt').readLines()*.trim().findAll { it && !it.startsWith('#') } as Set
def javaRoot = new File(base, 'src/main/java')
def inc = new File(project.properties['included.src'])
inc.deleteDir(); inc.mkdirs()
int n = 0
javaRoot.eachFileRecurse { f ->
    if (f.directory) return
    def rel = javaRoot.toPath().relativize(f.toPath()).toString()
    if (excluded.contains(rel)) return
    def o = new File(inc, rel)
    o.parentFile.mkdirs()
    java.nio.file.Files.createSymbolicLink(o.toPath(), f.toPath().toAbsolutePath())
    n++
}
log.info("sources in the build: $n; on build/excluded-sources.txt: ${excluded.size()}")

// ---- 9. The Dagger pass runs on every build: its one source rarely changes, but the modules it
// reads do, so its classes are removed to make the compiler plugin see it as stale ----
new File(project.build.outputDirectory, 'dalvilin/nbascores').listFiles()?.findAll {
    it.name.startsWith('MyApplication_HiltComponents') || it.name.startsWith('DaggerMyApplication_HiltComponents')
}?.each { it.delete() }
