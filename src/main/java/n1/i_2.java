package n1;

public interface i_2 {
}
