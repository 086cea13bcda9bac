// Stand-in for Mixin's transformer: weaves the mixins of a config into their compiled targets.
package org.spongepowered.asm.mixin.transformer;
import java.nio.file.*;
import java.util.*;
import com.google.gson.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import org.objectweb.asm.commons.Method;
import org.objectweb.asm.tree.*;

/**
 * Rewrites compiled class files on disk once, where Mixin applies mixins as each target class
 * loads.
 */
public final class MixinWeaver {
	public static void main(String[] args) throws Exception {
		Path classes = Path.of(args[0]);
		JsonObject config = JsonParser.parseString(Files.readString(classes.resolve(args[1]))).getAsJsonObject();
		for (JsonElement name : config.getAsJsonArray("mixins")) {
			ClassNode mixin = new ClassNode();
			new ClassReader(Files.readAllBytes(classes.resolve(config.get("package").getAsString().replace('.', '/') + "/" + name.getAsString() + ".class"))).accept(mixin, 0);
			// Only class literals in the Mixin value are followed; Mixin also accepts target names
			// as strings.
			for (Object target : (List<?>) values(mixin.invisibleAnnotations, "Mixin").get("value")) {
				Path file = classes.resolve(((Type) target).getInternalName() + ".class");
				ClassReader reader = new ClassReader(Files.readAllBytes(file));
				ClassNode renamed = new ClassNode();
				mixin.accept(new ClassRemapper(renamed, new SimpleRemapper(mixin.name, reader.getClassName())));
				ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES);
				Weaver weaver = new Weaver(writer, renamed);
				reader.accept(weaver, ClassReader.SKIP_FRAMES);
				if (!weaver.woven) { Files.write(file, writer.toByteArray()); }
			}
		}
	}

	private static Map<String, Object> values(List<AnnotationNode> annotations, String name) {
		Map<String, Object> values = new HashMap<>();
		for (AnnotationNode annotation : annotations == null ? List.<AnnotationNode>of() : annotations) {
			for (int index = 0; annotation.desc.endsWith("/" + name + ";") && index < annotation.values.size(); index += 2) {
				values.put((String) annotation.values.get(index), annotation.values.get(index + 1));
			}
		}
		return values;
	}

	/** Copies the mixin's members into the target and calls its handlers from the methods they name; a woven class is left alone. */
	private static final class Weaver extends ClassVisitor {
		private final ClassNode mixin;
		private boolean woven;
		Weaver(ClassVisitor visitor, ClassNode mixin) { super(Opcodes.ASM9, visitor); this.mixin = mixin; }
		@Override
		public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
			MethodVisitor visitor = super.visitMethod(access, name, descriptor, signature, exceptions);
			woven |= !name.startsWith("<") && mixin.methods.stream().anyMatch(method -> method.name.equals(name));
			for (MethodNode handler : mixin.methods) {
				Map<String, Object> inject = values(handler.invisibleAnnotations, "Inject");
				// Targets match by method name alone, so each overload with a fitting argument
				// count is injected; Mixin selectors may fix a descriptor.
				if (((List<?>) inject.getOrDefault("method", List.of())).contains(name)
						&& Type.getArgumentTypes(handler.desc).length == Type.getArgumentTypes(descriptor).length + 1) {
					visitor = new Injector(visitor, access, name, descriptor, mixin.name, handler, inject);
				}
			}
			return visitor;
		}
		@Override
		public void visitEnd() {
			mixin.fields.forEach(field -> field.accept(cv));
			mixin.methods.stream().filter(method -> !method.name.equals("<init>")).forEach(method -> method.accept(cv));
			super.visitEnd();
		}
	}

	/** Calls a handler with the method's arguments and a new callback at HEAD, or before each return at TAIL. */
	private static final class Injector extends AdviceAdapter {
		private final String owner;
		private final MethodNode handler;
		private final boolean head;
		private final boolean cancellable;
		@SuppressWarnings("unchecked")
		Injector(MethodVisitor visitor, int access, String name, String descriptor, String owner, MethodNode handler, Map<String, Object> inject) {
			super(Opcodes.ASM9, visitor, access, name, descriptor);
			this.owner = owner;
			this.handler = handler;
			// Any point other than HEAD injects before every return, like Mixin's RETURN rather
			// than TAIL, which only precedes the final return.
			this.head = ((List<AnnotationNode>) inject.get("at")).get(0).values.get(1).equals("HEAD");
			this.cancellable = Boolean.TRUE.equals(inject.get("cancellable"));
		}
		@Override
		protected void onMethodEnter() { if (head) { call(); } }
		@Override
		protected void onMethodExit(int opcode) { if (!head && opcode != ATHROW) { call(); } }
		private void call() {
			Type[] arguments = Type.getArgumentTypes(handler.desc);
			Type callback = arguments[arguments.length - 1];
			int local = newLocal(callback);
			newInstance(callback);
			dup();
			push(getName());
			push(cancellable);
			invokeConstructor(callback, new Method("<init>", "(Ljava/lang/String;Z)V"));
			storeLocal(local);
			loadThis();
			loadArgs();
			loadLocal(local);
			visitMethodInsn(INVOKESPECIAL, owner, handler.name, handler.desc, false);
			if (head && cancellable) {
				// A cancelled call returns the value that the handler set
				Label proceed = newLabel();
				loadLocal(local);
				invokeVirtual(callback, new Method("isCancelled", "()Z"));
				ifZCmp(EQ, proceed);
				if (getReturnType() != Type.VOID_TYPE) {
					loadLocal(local);
					invokeVirtual(callback, new Method("getReturnValue", "()Ljava/lang/Object;"));
					unbox(getReturnType());
				}
				returnValue();
				mark(proceed);
			}
		}
	}
}
