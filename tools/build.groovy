// Runs inside gmavenplus:execute (requiresDependencyResolution=test) at generate-sources.
// 0) stages src/main/java and stubs/ into target/src-staged, less the files that tools/build-excludes.txt names
// 1) unpacks every resolved AAR to target/aar/<g>_<a>/
// 2) re-points the AAR artifact at its classes.jar and gives it a jar-like handler with addedToClasspath=true,
//    so kotlin-maven-plugin, maven-compiler-plugin and surefire all see it (project.*ClasspathElements)
// 3) runs aapt (v1) over app res + AAR res -> R.java for app + every AAR package, and target/app.ap_
// 4) writes com/android/tools/test_config.properties for Robolectric (binary resources)
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.model.Resource
import java.util.zip.ZipFile

def unzip(File zip, File dest) {
  new ZipFile(zip).withCloseable { z -> z.entries().each { e ->
    def f = new File(dest, e.name)
    if (e.directory) { f.mkdirs() } else { f.parentFile.mkdirs(); f.withOutputStream { o -> o << z.getInputStream(e) } }
  } }
}
// android: attrs that the API 29 framework-res.apk knows (others, e.g. lStar (API 31), are stripped from AAR res)
def fwAttrsFile = new File(project.build.directory, 'fw-attrs.txt')
if (!fwAttrsFile.exists()) {
  fwAttrsFile.parentFile.mkdirs()
  def pr = new ProcessBuilder('aapt', 'dump', 'resources', project.properties['aapt.framework']).redirectErrorStream(true).start()
  def names = (pr.inputStream.text =~ /spec resource 0x0101[0-9a-f]{4} android:attr\/([A-Za-z0-9_]+)/).collect { it[1] }
  pr.waitFor(); fwAttrsFile.text = names.join('\n')
}
fwAttrs = fwAttrsFile.readLines() as Set
stripped = [] as Set
// aapt v1 cannot read some aapt2-era values.xml constructs found in AARs: rewrite them
def fixRes(File res) {
  def macros = [:]
  res.eachDirMatch(~/values.*/) { d -> d.eachFileMatch(~/.*\.xml/) { f ->
    def t = f.getText('UTF-8')
    t.findAll(/(?s)<macro name="([^"]+)">(.*?)<\/macro>/) { all, n, v -> macros[n] = v.trim() }
  } }
  res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (!f.name.endsWith('.xml')) return
    def t = f.getText('UTF-8'); def o = t
    t = t.replaceAll(/(?s)<macro name="[^"]+">.*?<\/macro>\s*/, '')
    if (macros) { 3.times { t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.containsKey(n) ? macros[n] : all } } }
    t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    t = t.replaceAll(/<id name="([^"]+)">\s*<\/id>/, '<item type="id" name="$1"/>')
    // aapt v1 rejects fractions in <dimen>
    t = t.replaceAll(/<dimen name="([^"]+)">([0-9.]+%p?)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
    // android: attrs unknown to API 29 framework-res: drop declarations and style items
    t = t.replaceAll(/<attr name="android:([A-Za-z0-9_]+)"(?:\s+format="[^"]*")?\s*\/>\s*/) { m, n -> if (fwAttrs.contains(n)) m else { stripped << n; '' } }
    t = t.replaceAll(/<attr format="[^"]*" name="android:([A-Za-z0-9_]+)"\s*\/>\s*/) { m, n -> if (fwAttrs.contains(n)) m else { stripped << n; '' } }
    t = t.replaceAll(/(?s)<item name="android:([A-Za-z0-9_]+)">[^<]*<\/item>\s*/) { m, n -> if (fwAttrs.contains(n)) m else { stripped << n; '' } }
    // format= on an android: attr reads as a redefinition to aapt v1
    t = t.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
    t = t.replaceAll(/<attr name="(android:[^"]+)" format="[^"]*"/, '<attr name="$1"')
    // duplicate <attr name="x"/> inside one declare-styleable
    t = t.replaceAll(/(?s)<declare-styleable name="[^"]+">.*?<\/declare-styleable>/) { blk ->
      def seen = new HashSet()
      blk.replaceAll(/(?s)<attr name="([^"]+)"(\s*\/>|[^\/]*?>.*?<\/attr>)\s*/) { m, n, rest -> seen.add(n) ? m : '' }
    }
    // aapt2 allows forward @id/ references; aapt v1 wants @+id/
    if (!f.parentFile.name.startsWith('values')) t = t.replaceAll(/="@id\//, '="@+id/')
    if (t != o) f.setText(t, 'UTF-8')
  }
}
def pkgOf(File manifest) { (manifest.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null } }

def t0 = System.currentTimeMillis()
def base = project.basedir
def target = new File(project.build.directory)

// ---- sources ----
def excludes = new File(base, 'tools/build-excludes.txt').readLines().collect { it.trim() }.findAll { it && !it.startsWith('#') } as Set
def staged = new File(target, 'src-staged'); staged.deleteDir()
['src/main/java', 'stubs'].each { root ->
  def r = new File(base, root); if (!r.isDirectory()) return
  r.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = r.toPath().relativize(f.toPath()).toString()
    if ("${root}/${rel}".toString() in excludes) return
    def out = new File(staged, rel); out.parentFile.mkdirs(); out.bytes = f.bytes
  }
}
def aarRoot = new File(target, 'aar')
def handler = new DefaultArtifactHandler('aar')
handler.extension = 'jar'; handler.language = 'java'; handler.addedToClasspath = true

def resDirs = []
def pkgs = new LinkedHashMap()   // package -> AAR dir
def extraJars = []
project.artifacts.each { a ->
  if (a.type != 'aar') return
  def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}")
  def stamp = new File(dir, '.stamp')
  if (!stamp.exists() || stamp.text != a.file.path) {
    dir.deleteDir()
    unzip(a.file, dir)
    // aapt from Android 10 links against API 29 framework-res: drop qualifiers newer than v29
    def rd = new File(dir, 'res'); if (rd.isDirectory()) { rd.eachDirMatch(~/.*-v(3\d|[4-9]\d)(-.*)?/) { it.deleteDir() }; fixRes(rd) }
    stamp.text = a.file.path
  }
  def cls = new File(dir, 'classes.jar')
  def libs0 = new File(dir, 'libs')
  if (libs0.isDirectory() && libs0.listFiles().any { it.name.endsWith('.jar') }) {
    // AAR with libs/*.jar (e.g. emoji2's repackaged.jar): one artifact = one file, so merge them into one jar
    def merged = new File(dir, 'classes-merged.jar')
    if (!merged.exists()) {
      def seen = new HashSet()
      new java.util.zip.ZipOutputStream(merged.newOutputStream()).withCloseable { zo ->
        ([cls] + libs0.listFiles().findAll { it.name.endsWith('.jar') }).each { j ->
          new ZipFile(j).withCloseable { z -> z.entries().each { e ->
            if (!e.directory && seen.add(e.name)) { zo.putNextEntry(new java.util.zip.ZipEntry(e.name)); zo << z.getInputStream(e); zo.closeEntry() }
          } }
        }
      }
    }
    cls = merged
  }
  a.file = cls
  a.artifactHandler = handler
  if (a.scope in ['compile', 'runtime', 'provided']) {
    def res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) resDirs << res
    def m = new File(dir, 'AndroidManifest.xml')
    if (m.exists()) { def p = pkgOf(m); if (p && !pkgs.containsKey(p)) pkgs[p] = dir }
  }
}

// ---- aapt ----
def gen = new File(target, 'generated-sources/r'); gen.mkdirs()
def apk = new File(target, 'app.ap_')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appPkg = pkgOf(manifest)
pkgs.remove(appPkg)
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', project.properties['aapt.framework'],
           '-J', gen.path, '-F', apk.path]
def appRes0 = new File(base, 'src/main/res')
def appRes = new File(target, 'res-staged'); appRes.deleteDir()
def navNames = []
if (appRes0.isDirectory()) appRes0.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  def rel = appRes0.toPath().relativize(f.toPath()).toString()
  def isNav = rel.startsWith('navigation')
  if (isNav) { rel = 'xml' + rel.substring('navigation'.length()); navNames << f.name.replaceFirst(/\.xml$/, '') }
  def out = new File(appRes, rel); out.parentFile.mkdirs()
  if (f.name.endsWith('.xml')) out.text = f.getText('UTF-8').replace('@navigation/', '@xml/') else out.bytes = f.bytes
}
if (appRes.isDirectory()) { fixRes(appRes); cmd += ['-S', appRes.path] }
resDirs.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets'); if (assets.isDirectory()) cmd += ['-A', assets.path]
def symDir = new File(target, 'aapt-symbols'); symDir.mkdirs()
cmd += ['--output-text-symbols', symDir.path]
// NOT --extra-packages: that writes the full R (2.6 MB) once per library package (76 pkgs -> 194 MB of R.java).
// Instead each library gets an R with only the symbols its AAR R.txt lists, ids taken from the app's R.txt (like AGP).
def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def out = p.inputStream.text
if (p.waitFor() != 0) { new File(target, 'aapt.log').text = out; throw new RuntimeException("aapt failed (see target/aapt.log):\n" + out.readLines().take(40).join('\n')) }
// give R.navigation.<name> back (aliases of R.xml.<name>) in the app's R
if (navNames) {
  def rj = new File(gen, appPkg.replace('.', '/') + '/R.java')
  def body = navNames.unique().collect { "        public static final int ${it} = R.xml.${it};" }.join('\n')
  rj.text = rj.text.replaceFirst(/(public final class R \{)/, '$1\n    public static final class navigation {\n' + body.replace('$', '\\$') + '\n    }')
}
// ---- per-library R classes from AAR R.txt + app R.txt ----
def sym = [:]   // "type/name" -> [javaType, value]
new File(symDir, 'R.txt').eachLine { l ->
  def mm = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
  if (mm.find()) sym["${mm.group(2)}/${mm.group(3)}"] = [mm.group(1), mm.group(4)]
}
def nFields = 0, missing = 0
pkgs.each { pkg, dir ->
  def rtxt = new File(dir, 'R.txt')
  def keys = []
  if (rtxt.exists()) rtxt.eachLine { l -> def mm = l =~ /^int(?:\[\])? (\w+) (\w+) /; if (mm.find()) keys << "${mm.group(1)}/${mm.group(2)}" }
  else keys = sym.keySet() as List
  def byType = new TreeMap()
  // a stripped android: attr's styleable index (e.g. ColorStateListItem_android_lStar, read by core's ColorStateList
  // inflater) aliases the library attr of the same name (ColorStateListItem_lStar), as API 29 has no android:lStar
  keys.unique().each { k -> def v = sym[k] ?: (k.contains('_android_') ? sym[k.replace('_android_', '_')] : null); if (v == null) { missing++; return }
    def (type, name) = k.split('/'); byType.computeIfAbsent(type) { [] } << "        public static final ${v[0]} ${name} = ${v[1].startsWith('{') ? '{' + v[1][1..-2] + '}' : v[1]};"; nFields++ }
  def rOut = new File(gen, pkg.replace('.', '/') + '/R.java'); rOut.parentFile.mkdirs()
  rOut.text = "package ${pkg};\n\npublic final class R {\n" + byType.collect { t, fs -> "    public static final class ${t} {\n${fs.join('\n')}\n    }" }.join('\n') + "\n}\n"
}
log.info("aar.groovy: library R classes: ${pkgs.size()} packages, ${nFields} fields, ${missing} symbols not in app R.txt (stripped)")
project.addCompileSourceRoot(gen.path)

// ---- Robolectric config ----
def trd = new File(target, 'generated-test-resources/robolectric')
def cfg = new File(trd, 'com/android/tools/test_config.properties'); cfg.parentFile.mkdirs()
cfg.text = """android_resource_apk=${apk.path}
android_merged_manifest=${manifest.path}
android_merged_assets=${assets.path}
android_custom_package=${appPkg}
"""
project.addTestResource(new Resource(directory: trd.path))
if (stripped) log.info("aar.groovy: stripped android attrs unknown to framework-res: ${stripped}")
log.info("aar.groovy: ${resDirs.size()} AAR res dirs, ${pkgs.size()} extra R packages, ${System.currentTimeMillis() - t0} ms")
